// Local stand-in for the image host the app's banners, quick-access icons and goal art come from: data.json has no
// art, so each such field names a plain placeholder on this server, one solid shape in a colour its name picks.
package backend;

import backend.BackendServer.Req;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class ArtRoutes {

    /** Mid-tone colours that tell placeholders apart and keep white or dark text on them readable. */
    private static final Color[] COLOURS = {new Color(0x1E88E5), new Color(0x43A047), new Color(0xFB8C00),
            new Color(0x8E24AA), new Color(0x00897B), new Color(0xE53935)};

    private ArtRoutes() {
    }

    static void register(BackendServer s) {
        // A placeholder image: a 96x96 PNG, one filled rounded square in the colour its name picks.
        s.file("files/art/{name}.png", "image/png", r -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(COLOURS[Math.floorMod(r.param("name").hashCode(), COLOURS.length)]);
            g.fillRoundRect(0, 0, 96, 96, 24, 24);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** The art data.json gives, else the URL of this server's placeholder named name. */
    static String url(Req r, String given, String name) {
        if (given != null && !given.isEmpty()) return given;
        return r.url.newBuilder().encodedPath("/files/art/" + name + ".png").query(null).build().toString();
    }
}
