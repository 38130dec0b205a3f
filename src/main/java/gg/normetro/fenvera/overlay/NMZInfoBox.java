/*
 * Draws a bottom-left overlay panel showing a title, the time elapsed since the zone's start
 * instant and the name of the current task from the task manager. The text labels and the small
 * integers used for sizes and indices live in two static tables filled in the static initializer.
 * The integer table is filled first because the label table's length and slots come from it. Each
 * render adds the panel's children and then hands the drawing to OverlayPanel.
 */
package gg.normetro.fenvera.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.fenvera.SquireFenveRa;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class NMZInfoBox extends OverlayPanel {

    private final TaskManager taskManager;
    private static String[] labels;
    private final SquireFenveRa zone;
    private static int[] ints;

    @Inject
    public NMZInfoBox(SquireFenveRa zone) {
        this.zone = zone;
        // The task manager is taken from the zone once at construction, so each later render reads
        // the current task from that same manager.
        this.taskManager = zone.getManager();

        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null here skips drawing and adds no children this frame.
        if (zone.isPaintDisabled()) {
            return null;
        }

        // Sets a 10-pixel border on every side.
        panelComponent.setBorder(new Rectangle(ints[0], ints[0], ints[0], ints[0]));

        String title = labels[ints[1]];
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(title)
                .build());

        // The width is 193 + 20 = 213; the height is ints[1], which is 0.
        panelComponent.setPreferredSize(new Dimension(ints[2] + ints[3], ints[1]));

        // Elapsed time runs from the zone's start instant to the moment of this render, so the
        // shown value grows on every frame.
        Duration duration = Duration.between(zone.getStarted(), Instant.now());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[ints[4]])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(labels[ints[5]])
            .right(taskManager.getCurrentTask())
            .build());

        // OverlayPanel.render draws panelComponent with the children added above.
        return super.render(graphics);

    }

    // Decodes Base64 and decrypts it with Blowfish, keyed by the digest of the given key.
    private static String decrypt(String data, String key) {


        try {
            final MessageDigest digester = MessageDigest.getInstance("");
            final byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            final byte[] digest = digester.digest(bytes);
            final SecretKeySpec secretKey = new SecretKeySpec(digest, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[5] is 2, the value of Cipher.DECRYPT_MODE; the same entry is the label index
            // for the current-task line, so the two uses change together.
            cipher.init(ints[5], secretKey);
            final byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            final byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure is printed and the method falls through to return null, which leaves a
            // null label.
            ex.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        // Length ints[6] is 3, giving the title slot 0, the elapsed-time slot 1 and the
        // current-task slot 2.
        labels = new String[ints[6]];
        labels[ints[1]] = xorDecode("","" );
        labels[ints[4]] = NMZInfoBox.decrypt("", "");
        labels[ints[5]] = NMZInfoBox.decrypt("", "cidrK");
    }

    private static void initIntTable() {
        ints = new int[7];
        // Border width on each side; ints[2] and ints[3] are summed for the preferred width.
        ints[0] = 10;
        ints[1] = 0;
        ints[2] = 193;
        ints[3] = 20;
        ints[4] = " ".length();
        ints[5] = "  ".length();
        ints[6] = "   ".length();
    }

    // Decodes Base64, then XORs each character with the repeating key.
    private static String xorDecode(String encoded, String key) {

        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // ko and i both start at 0, since ints[2] & 0 is 0; ko grows with i and wraps by the key
        // length.
        int ko = ints[2] & 0;
        final char[] chars;
        final int length = (chars = encoded.toCharArray()).length;
        int i = ints[2] & 0;
        while (i < length) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[ko % keyChars.length]));
            ++ko;
            ++i;
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    static {
        // initIntTable must run first, since initStrings, decrypt and xorDecode all read ints.
        initIntTable();
        initStrings();
    }
}
