precision mediump float;
void main() {
    gl_FragColor = vec4(0.25, 0.08, 0.30, 1.0);
}
