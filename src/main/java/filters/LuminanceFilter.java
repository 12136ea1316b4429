/*
 * Desaturation shader filter whose luminance field is looked up in onInit and sent in
 * onInitialized.
 */
package filters;

/**
 * Mixes the image toward its grey values by luminance (0 leaves it as it is).
 */
public class LuminanceFilter extends UniformFilter {
    /**
     * Luminance 1 gives full grey and 0.5 goes halfway. The mix is not clamped, so values above 1
     * push colours past grey.
     */
    static final String SHADER = HEAD
            + "uniform lowp float luminance;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    c.rgb = mix(c.rgb, vec3(lum), luminance);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float luminance = 0.0f;
    public int luminanceLocation;

    public LuminanceFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        luminanceLocation = uniform("luminance");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(luminance, luminanceLocation);
    }
}
