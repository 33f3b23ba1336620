precision mediump float;
uniform sampler2D u_TextureUnit;
varying vec4 v_Color;
void main() {
    gl_FragColor = v_Color * texture2D(u_TextureUnit, gl_PointCoord);
}
