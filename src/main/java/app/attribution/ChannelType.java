/*
 * Names two message channels, each printed as its lowercase label through toString.
 */
package app.attribution;

public enum ChannelType {
    IAM("iam"),
    NOTIFICATION("notification");

    public final String label;

    ChannelType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
