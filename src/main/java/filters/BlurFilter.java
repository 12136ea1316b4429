/*
 * Nine-sample box blur on the GPU. onInit fetches the three uniform locations and onInitialized
 * sends the stored values. onOutputSizeChanged turns the output size into one-texel steps, so the
 * sample spacing is measured in pixels.
 */
package filters;

/**
 * Blurs with a nine-tap kernel whose step grows with radius (1..100).
 */
public class BlurFilter extends UniformFilter {
    /**
     * Averages the centre, four axis and four diagonal samples with equal weight, keeping the
     * alpha of the centre pixel. The spacing is radius * 0.2 texels: radius 10 on a
     * 1000-pixel-wide output gives o.x = 0.001 * 10 * 0.2 = 0.002, which is two pixels, and radius
     * 100 gives twenty.
     */
    static final String SHADER = HEAD
            + "uniform lowp float radius;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 o = vec2(texelWidth, texelHeight) * radius * 0.2;\n"
            + "    lowp vec3 s = c.rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + vec2(o.x, 0.0)).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - vec2(o.x, 0.0)).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, o.y)).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - vec2(0.0, o.y)).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + o).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - o).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + vec2(o.x, -o.y)).rgb;\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + vec2(-o.x, o.y)).rgb;\n"
            + "    c.rgb = s / 9.0;\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float radius = 1.0f;
    public int radiusLocation;
    public float texelWidth;
    public float texelHeight;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public BlurFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = uniform("radius");
        texelWidthLocation = uniform("texelWidth");
        texelHeightLocation = uniform("texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(radius, radiusLocation);
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Until a size is reported, both texel fields stay 0 and every tap lands on the centre
        // pixel. A width of 0 gives an infinite float step, not an exception.
        texelWidth = 1.0f / width;
        texelHeight = 1.0f / height;
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }
}
