/*
 * Holds the nine cells of a tic-tac-toe grid and works out the game state from them. The player's
 * moves are written as 'X' and the computer's as the digit '0'. checkWinner scans rows, then
 * columns, then diagonals, and looks for an empty cell only when it finds no line. The score
 * fields are copies of the global totals, which CellClickListener writes after each finished game.
 */
package app.tictactoe;

import java.util.Random;

public final class Board {
    /**
     * Cells are in row-major order, from index 0 at the top left to 8 at the bottom right; a space
     * marks an empty cell.
     */
    public final char[] board = {' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '};
    public int difficulty;
    public int moveCount;
    public String name;
    public long opponentScore;
    public long playerScore;
    public Random random;

    public Board() {
        this.random = new Random();
        int i = 0;
        while (i < 9) {
            this.board[i] = ' ';
            i++;
        }
    }

    // 1 when X has a line, 2 when 0 has one, 0 for a full board, -1 while the game goes on
    public final int checkWinner() {
        int i = 0;
        while (true) {
            // Rows start at 0, 3 and 6. After the third row i becomes 9, and control falls through
            // to the column and diagonal checks.
            if (i <= 6) {
                if (this.board[i] == 'X' && this.board[i + 1] == 'X' && this.board[i + 2] == 'X') {
                    return 1;
                }
                if (this.board[i] == '0' && this.board[i + 1] == '0' && this.board[i + 2] == '0') {
                    return 2;
                }
                i += 3;
            } else if (this.board[0] == 'X' && this.board[3] == 'X' && this.board[6] == 'X') {
                return 1;
            } else {
                if (this.board[0] == '0' && this.board[3] == '0' && this.board[6] == '0') {
                    return 2;
                }
                if (this.board[1] == 'X' && this.board[4] == 'X' && this.board[7] == 'X') {
                    return 1;
                }
                if (this.board[1] == '0' && this.board[4] == '0' && this.board[7] == '0') {
                    return 2;
                }
                if (this.board[2] == 'X' && this.board[5] == 'X' && this.board[8] == 'X') {
                    return 1;
                }
                if (this.board[2] == '0' && this.board[5] == '0' && this.board[8] == '0') {
                    return 2;
                }
                if (this.board[0] == 'X' && this.board[4] == 'X' && this.board[8] == 'X') {
                    return 1;
                }
                if (this.board[2] == 'X' && this.board[4] == 'X' && this.board[6] == 'X') {
                    return 1;
                }
                if (this.board[0] == '0' && this.board[4] == '0' && this.board[8] == '0') {
                    return 2;
                }
                if (this.board[2] == '0' && this.board[4] == '0' && this.board[6] == '0') {
                    return 2;
                }
                // No line was found. Any cell that is neither 'X' nor '0' means play continues, so
                // a full board counts as a draw only at this point.
                int cell = 0;
                while (true) {
                    if (cell < 9) {
                        if (this.board[cell] == 'X' || this.board[cell] == '0') {
                            cell++;
                        } else {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }
            }
        }
    }
}
