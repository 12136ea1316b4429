/*
 * Blends pixels toward a fixed colour as their distance from a chosen centre grows. All four
 * parameters come through the constructor into fields. onInit looks up the four uniform locations,
 * and onInitialized sends the point, the colour, the strength and the radius.
 */
package filters;

import android.graphics.PointF;

/**
 * Darkens the image toward color away from center. strength (0..1) sets how dark the edge gets
 * and radius how far out the darkening starts; strength 0 leaves the image as it is.
 */
public class VignetteFilter extends UniformFilter {
    /**
     * With radius 0.75 the lower edge is max(−0.15, 0) = 0 and the upper edge is 0.45, so at
     * strength 1 the blend starts at the centre and is full from 0.45 out. The lower edge stays
     * below the upper one only for radius between 0 and 2.25.
     */
    static final String SHADER = HEAD
            + "uniform highp vec2 center;\n"
            + "uniform lowp vec3 color;\n"
            + "uniform lowp float strength;\n"
            + "uniform lowp float radius;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float d = distance(textureCoordinate, center);\n"
            + "    lowp float f = strength * smoothstep(max(radius - 0.9, 0.0), radius * 0.6, d);\n"
            + "    c.rgb = mix(c.rgb, color, clamp(f, 0.0, 1.0));\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public PointF center;
    /**
     * Sent as a vec3, so the first three floats are read as r, g, b in 0..1.
     */
    public float[] color;
    public float strength;
    public float radius;
    public int centerLocation;
    public int colorLocation;
    public int strengthLocation;
    public int radiusLocation;

    /**
     * The point and the array are stored as given and read when onInitialized runs, so edits made
     * to them before then are what gets sent.
     */
    public VignetteFilter(PointF center, float[] color, float strength, float radius) {
        super(SHADER);
        this.center = center;
        this.color = color;
        this.strength = strength;
        this.radius = radius;
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = uniform("center");
        colorLocation = uniform("color");
        strengthLocation = uniform("strength");
        radiusLocation = uniform("radius");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPoint(center, centerLocation);
        setFloatVec3(color, colorLocation);
        setFloat(strength, strengthLocation);
        setFloat(radius, radiusLocation);
    }
}
