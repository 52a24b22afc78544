/*
 * Classifies attribution as direct, indirect, unattributed or disabled, parses text
 * case-insensitively, and reports whether a value counts as attributed.
 */
package app.attribution;

public enum AttributionType {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED;

    public static AttributionType fromString(String attribution) {
        AttributionType defaultType = UNATTRIBUTED;
        // Null, empty or unmatched text yields UNATTRIBUTED; "direct" and "Direct" both give
        // DIRECT.
        if (attribution == null || attribution.isEmpty()) return defaultType;

        for (AttributionType value : values()) {
            if (value.name().equalsIgnoreCase(attribution)) return value;
        }
        return defaultType;
    }

    /**
     * DISABLED and UNATTRIBUTED both report false.
     */
    public boolean isAttributed() {
        return isDirect() || isIndirect();
    }

    public boolean isDirect() {
        return this.equals(DIRECT);
    }

    public boolean isIndirect() {
        return this.equals(INDIRECT);
    }
}
