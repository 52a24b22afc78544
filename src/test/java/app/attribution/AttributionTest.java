/*
 * fromString matches names whatever their case and turns null, empty or unknown text into
 * UNATTRIBUTED. isAttributed holds for DIRECT and INDIRECT but not for UNATTRIBUTED or DISABLED. A
 * ChannelType's string form is its lowercase label.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AttributionTest {

    @Test
    public void fromStringIgnoresCaseAndFallsBackToUnattributed() {
        assertEquals(AttributionType.DIRECT, AttributionType.fromString("direct"));
        assertEquals(AttributionType.INDIRECT, AttributionType.fromString("InDirect"));
        assertEquals(AttributionType.UNATTRIBUTED, AttributionType.fromString(null));
        assertEquals(AttributionType.UNATTRIBUTED, AttributionType.fromString(""));
        assertEquals(AttributionType.UNATTRIBUTED, AttributionType.fromString("organic"));
    }

    @Test
    public void onlyDirectAndIndirectAreAttributed() {
        assertTrue(AttributionType.DIRECT.isAttributed());
        assertTrue(AttributionType.INDIRECT.isAttributed());
        assertFalse(AttributionType.UNATTRIBUTED.isAttributed());
        assertFalse(AttributionType.DISABLED.isAttributed());
    }

    @Test
    public void channelTypesConcatenateAsTheirLabels() {
        // Concatenation calls toString, so this pins toString, not name().
        assertEquals("iam/notification", ChannelType.IAM + "/" + ChannelType.NOTIFICATION);
    }
}
