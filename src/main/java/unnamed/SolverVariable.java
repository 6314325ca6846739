package unnamed;

import java.util.Arrays;

/**
 * A variable of the linear system. It knows the rows it appears in; usageCount is kept by the rows.
 */
public class SolverVariable {
    public int id = -1;
    public int usageCount = 0;
    public LinearSolver[] rows = new LinearSolver[16];
    public int rowCount = 0;

    public final void addToRow(LinearSolver row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    public final void removeFromRow(LinearSolver row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                System.arraycopy(rows, i + 1, rows, i, rowCount - i - 1);
                rows[--rowCount] = null;
                return;
            }
        }
    }
}
