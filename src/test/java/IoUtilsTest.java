/*
 * Checks that IoUtils.closeAll closes its arguments in order, goes on past one that throws
 * IOException, skips null elements and treats a null array as nothing to close.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IoUtilsTest {
    @Test
    void closesEveryArgumentEvenWhenOneThrowsAndSkipsNulls() {
        List<String> closed = new ArrayList<>();
        Closeable failing = () -> {
            closed.add("failing");
            throw new IOException("refused");
        };
        IoUtils.closeAll(() -> closed.add("first"), null, failing, () -> closed.add("last"));
        IoUtils.closeAll((Closeable[]) null);
        assertEquals(List.of("first", "failing", "last"), closed);
    }
}
