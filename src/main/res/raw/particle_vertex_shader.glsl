uniform mat4 u_Matrix;
uniform float u_Time;
attribute vec3 a_Position;
attribute vec3 a_Color;
attribute vec3 a_DirectionVector;
attribute float a_ParticleStartTime;
attribute float a_GravityFactor;
attribute float a_Alpha;
attribute float a_ParticleSize;
varying vec4 v_Color;
void main() {
    float elapsed = u_Time - a_ParticleStartTime;
    vec3 position = a_Position + a_DirectionVector * elapsed;
    position.y -= a_GravityFactor * elapsed * elapsed * 0.5;
    v_Color = vec4(a_Color, a_Alpha);
    gl_Position = u_Matrix * vec4(position, 1.0);
    gl_PointSize = a_ParticleSize;
}
