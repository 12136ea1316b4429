/*
 * Local-contrast shader filter. The clarity uniform and the texel sizes are looked up in onInit
 * and sent in onInitialized. The texel sizes are recomputed whenever the output size changes.
 */
package filters;

/**
 * Raises (or, below 0, lowers) local contrast against a wide neighbourhood by clarity.
 */
public class ClarityFilter extends UniformFilter {
    /**
     * Averages four samples, four pixels away on each axis, and pushes the pixel away from that
     * average by clarity * 2. With pixel 0.6, average 0.5 and clarity 0.5, the result is 0.6 + 0.1
     * * 1.0 = 0.7. A flat area, where pixel and average match, never changes.
     */
    static final String SHADER = HEAD
            + "uniform lowp float clarity;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 o = vec2(texelWidth, texelHeight) * 4.0;\n"
            + "    lowp vec3 b = texture2D(inputImageTexture, textureCoordinate + vec2(o.x, 0.0)).rgb;\n"
            + "    b += texture2D(inputImageTexture, textureCoordinate - vec2(o.x, 0.0)).rgb;\n"
            + "    b += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, o.y)).rgb;\n"
            + "    b += texture2D(inputImageTexture, textureCoordinate - vec2(0.0, o.y)).rgb;\n"
            + "    c.rgb = clamp(c.rgb + (c.rgb - b * 0.25) * clarity * 2.0, 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float clarity = 0.0f;
    public int clarityLocation;
    public float texelWidth;
    public float texelHeight;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public ClarityFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        clarityLocation = uniform("clarity");
        texelWidthLocation = uniform("texelWidth");
        texelHeightLocation = uniform("texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(clarity, clarityLocation);
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The sample offsets scale with these values. Before any size is reported they stay 0, so
        // all samples fall on the centre pixel and clarity has no effect.
        texelWidth = 1.0f / width;
        texelHeight = 1.0f / height;
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }
}
