/*
 * Checks the bundled period-calculator page end to end. The test appends a script that enters a
 * last-period day and a 30-day cycle and presses the button, then writes the page to a temp file.
 * Headless Chromium renders it, and the test reads the DOM that Chromium dumps. The expected list
 * holds three days: 30, 60 and 90 days after the day entered.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** The period calculator page runs its own script in headless Chromium. */
public class PeriodPageTest {

    @Test
    public void thePageComputesTheNextThreePeriodsFromTheLastAndTheCycle() throws Exception {
        String page = new String(Files.readAllBytes(Paths.get("src/main/assets/index.html")), StandardCharsets.UTF_8);
        // Inserting the script before </body> makes it run after the fields and the button exist.
        String filled = page.replace("</body>", "<script>document.getElementById('last').value = '2026-12-20';"
                + "document.getElementById('cycle').value = '30';document.getElementById('calc').click();</script></body>");
        Path file = Files.createTempFile("period", ".html");
        Files.write(file, filled.getBytes(StandardCharsets.UTF_8));
        Path profile = Files.createTempDirectory("chromium");
        Process chromium = new ProcessBuilder("chromium", "--headless", "--no-sandbox", "--disable-gpu", "--no-first-run",
                "--disable-background-networking", "--disable-component-update", "--disable-sync",
                "--user-data-dir=" + profile, "--dump-dom", file.toUri().toString())
                .redirectError(new File("target/chromium.log")).start();
        // All output is read before waitFor, so a full pipe cannot stall Chromium.
        String dom = new String(chromium.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(chromium.waitFor(60, TimeUnit.SECONDS));
        // Splitting on "<li>" gives one more piece than there are items.
        assertEquals(dom, 3, dom.split("<li>").length - 1);
        assertTrue(dom, dom.contains("<li>2027-01-19</li><li>2027-02-18</li><li>2027-03-20</li>"));
    }
}
