/*
 * 3x3 convolution on the GPU. onInit looks up the matrix and texel-size locations. onInitialized
 * queues a SetMatrix3Task holding the kernel array through runOnDraw, then sends the texel sizes.
 * onOutputSizeChanged keeps those sizes at one pixel.
 */
package filters;

/**
 * Applies a 3x3 convolution kernel (row order) over the neighbouring pixels. The kernel is sent
 * as a matrix uniform; the default kernel leaves the image as it is.
 */
public class ConvolutionFilter extends UniformFilter {
    /**
     * convolutionMatrix[i][j] weights the sample j - 1 texels along x and i - 1 texels along y, so
     * each neighbour is one pixel away. The weighted sum is clamped, and alpha is always read
     * unweighted from the centre pixel. A kernel of nine 1/9 values gives a box blur.
     */
    static final String SHADER = HEAD
            + "uniform mediump mat3 convolutionMatrix;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "void main() {\n"
            + "    highp vec2 w = vec2(texelWidth, 0.0);\n"
            + "    highp vec2 h = vec2(0.0, texelHeight);\n"
            + "    mediump vec3 s = texture2D(inputImageTexture, textureCoordinate - w - h).rgb * convolutionMatrix[0][0];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - h).rgb * convolutionMatrix[0][1];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + w - h).rgb * convolutionMatrix[0][2];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - w).rgb * convolutionMatrix[1][0];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate).rgb * convolutionMatrix[1][1];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + w).rgb * convolutionMatrix[1][2];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate - w + h).rgb * convolutionMatrix[2][0];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + h).rgb * convolutionMatrix[2][1];\n"
            + "    s += texture2D(inputImageTexture, textureCoordinate + w + h).rgb * convolutionMatrix[2][2];\n"
            + "    gl_FragColor = vec4(clamp(s, 0.0, 1.0), texture2D(inputImageTexture, textureCoordinate).a);\n"
            + "}";

    /**
     * Nine weights. The default has 1 only at index 4, the centre, so it leaves the image
     * unchanged whatever order the other eight take.
     */
    public float[] kernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    public int kernelLocation;
    public float texelWidth;
    public float texelHeight;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public ConvolutionFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        kernelLocation = uniform("convolutionMatrix");
        texelWidthLocation = uniform("texelWidth");
        texelHeightLocation = uniform("texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The kernel goes through a queued task rather than a direct call, so the matrix is sent
        // before the next draw.
        runOnDraw(new SetMatrix3Task(this, kernelLocation, kernel));
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Zero before the first size report, when every tap samples the centre pixel.
        texelWidth = 1.0f / width;
        texelHeight = 1.0f / height;
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }
}
