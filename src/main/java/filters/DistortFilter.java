/*
 * One-uniform shader filter: the distortion location is found in onInit and the field is sent in
 * onInitialized. DistortUpdateTask resends it later.
 */
package filters;

/**
 * Bulges the image out of its centre by distortion (0 leaves it as it is).
 */
public class DistortFilter extends UniformFilter {
    /**
     * Each pixel samples along its ray from the centre at scale 1 - distortion * 0.8 * (0.5 - r2).
     * With distortion 1, the centre reads from 0.6 of its distance, while corners, where r2 = 0.5,
     * are unchanged.
     */
    static final String SHADER = HEAD
            + "uniform lowp float distortion;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 d = textureCoordinate - vec2(0.5);\n"
            + "    highp float r2 = dot(d, d);\n"
            + "    c = texture2D(inputImageTexture, vec2(0.5) + d * (1.0 - distortion * 0.8 * (0.5 - r2)));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float distortion = 0.0f;
    public int distortionLocation;

    public DistortFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        distortionLocation = uniform("distortion");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(distortion, distortionLocation);
    }
}
