/*
 * Offsets red, green and blue by fixed multiples of the temperature uniform, sent in
 * onInitialized.
 */
package filters;

/**
 * Shifts the colour toward orange or blue by temperature (-5..5, 0 leaves it as it is).
 */
public class TemperatureFilter extends UniformFilter {
    /**
     * At temperature 5, red rises by 0.15, green by 0.05 and blue falls by 0.15; −5 does the
     * reverse. Each channel is clamped on its own, so a channel already at 0 or 1 stops changing.
     */
    static final String SHADER = HEAD
            + "uniform lowp float temperature;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    c.r = clamp(c.r + temperature * 0.03, 0.0, 1.0);\n"
            + "    c.g = clamp(c.g + temperature * 0.01, 0.0, 1.0);\n"
            + "    c.b = clamp(c.b - temperature * 0.03, 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float temperature = 0.0f;
    public int temperatureLocation;

    public TemperatureFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        temperatureLocation = uniform("temperature");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(temperature, temperatureLocation);
    }
}
