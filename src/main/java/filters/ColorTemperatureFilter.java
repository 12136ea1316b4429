/*
 * Temperature shader filter whose value is sent once in onInitialized and again by setTemperature.
 * setTemperature also stores the value, so a later reinitialisation sends the same one.
 */
package filters;

/**
 * Warms or cools the image by a colour temperature in kelvin (2000..8000, 5000 leaves it as it is).
 */
public class ColorTemperatureFilter extends UniformFilter {
    /**
     * The kelvin value becomes a signed mix weight, -t, toward a warm overlay blend, with a
     * steeper slope below 5000. At 2000, t = 0.0004 * -3000 = -1.2, a weight of 1.2 that goes past
     * the overlay. At 8000, t = 0.18, a weight of -0.18 that moves away from it.
     */
    static final String SHADER = HEAD
            + "uniform mediump float temperature;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    mediump float t = temperature < 5000.0 ? 0.0004 * (temperature - 5000.0) : 0.00006 * (temperature - 5000.0);\n"
            + "    lowp vec3 warm = vec3(0.93, 0.54, 0.0);\n"
            + "    lowp vec3 overlay = vec3(c.r < 0.5 ? 2.0 * c.r * warm.r : 1.0 - 2.0 * (1.0 - c.r) * (1.0 - warm.r), c.g < 0.5 ? 2.0 * c.g * warm.g : 1.0 - 2.0 * (1.0 - c.g) * (1.0 - warm.g), c.b < 0.5 ? 2.0 * c.b * warm.b : 1.0 - 2.0 * (1.0 - c.b) * (1.0 - warm.b));\n"
            + "    c.rgb = clamp(mix(c.rgb, overlay, -t), 0.0, 1.0);\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float temperature = 5000.0f;
    public int temperatureLocation;

    public ColorTemperatureFilter() {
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

    public void setTemperature(float temperature) {
        this.temperature = temperature;
        setFloat(temperature, temperatureLocation);
    }
}
