/*
 * Fills the board's nine cells from a string and checks what checkWinner returns: 1 for a line of
 * X, 2 for a line of the digit zero, 0 for a full board without a line, and -1 otherwise.
 */
package app.tictactoe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BoardTest {
    private static int winner(String cells) {
        Board b = new Board();
        // Writes the cells straight into the board array in row order, indices 0 to 8.
        for (int i = 0; i < 9; i++) b.board[i] = cells.charAt(i);
        return b.checkWinner();
    }

    @Test
    public void everyLineWinsForItsMark() {
        int[][] lines = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
        for (int[] line : lines) {
            for (char mark : new char[] {'X', '0'}) {
                // Nine spaces, an empty board, into which one line of marks is written.
                char[] cells = "         ".toCharArray();
                for (int i : line) cells[i] = mark;
                assertEquals(mark == 'X' ? 1 : 2, winner(new String(cells)));
            }
        }
    }

    @Test
    public void fullBoardWithoutLineIsDrawAndOpenBoardGoesOn() {
        // Every cell is filled and no line is complete, so this is a draw; the same board with its
        // last cell blank goes on.
        assertEquals(0, winner("X0XX0X0X0"));
        assertEquals(-1, winner("X0XX0X0X "));
        // the letter O is not the android's mark
        assertEquals(-1, winner("OOO      "));
    }
}
