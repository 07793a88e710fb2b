import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Job 10: Test.main prints the vectors DMSTools.genAllVecs makes for its small table. */
class TestMainTest {
    // The project's own class Test shadows JUnit's annotation, hence the full name.
    @org.junit.jupiter.api.Test
    void printsFourVectors() {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Test.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String out = buf.toString();
        assertTrue(out.startsWith("ctr=4"), out);
        assertTrue(out.contains("123456  123564  231456  231564  finished!!"), out);
    }
}
