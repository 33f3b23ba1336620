precision mediump float;
void main() {
    gl_FragColor = vec4(0.10, 0.12, 0.30, 1.0);
}
