/*
 * Channel-split and posterize shader filter with two offset uniforms, looked up in onInit and sent
 * in onInitialized.
 */
package filters;

/**
 * Shifts the red and blue channels apart by offsetX and offsetY and cuts the colours to ten levels.
 */
public class PosterizeFilter extends UniformFilter {
    /**
     * Red is read from offset * 0.05 on one side and blue from the opposite side, in texture
     * coordinates; green and alpha come from the pixel itself. An offset of 1 shifts by 5% of the
     * image. Rounding to the nearest 0.1 then leaves eleven values, 0.0 to 1.0, so 0.44 becomes
     * 0.4 and 0.46 becomes 0.5.
     */
    static final String SHADER = HEAD
            + "uniform lowp float offsetX;\n"
            + "uniform lowp float offsetY;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 o = vec2(offsetX, offsetY) * 0.05;\n"
            + "    c.r = texture2D(inputImageTexture, textureCoordinate + o).r;\n"
            + "    c.b = texture2D(inputImageTexture, textureCoordinate - o).b;\n"
            + "    c.rgb = floor(c.rgb * 10.0 + 0.5) / 10.0;\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float offsetX = 0.0f;
    public int offsetXLocation;
    public float offsetY = 0.0f;
    public int offsetYLocation;

    public PosterizeFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        offsetXLocation = uniform("offsetX");
        offsetYLocation = uniform("offsetY");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(offsetX, offsetXLocation);
        setFloat(offsetY, offsetYLocation);
    }
}
