/*
 * Collects the lines of a pipe table and later turns them into table nodes. The caller supplies
 * column alignments and header cell texts. accept drops the first line it receives and stores the
 * rest as body lines. render builds a head section with one header row, then one body row per
 * stored line, splitting each with splitRow and parsing every trimmed cell through the renderer.
 * tryStart opens a block at the frame's index for any line containing a pipe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.ext.gfm.tables.TableCell;

public final class TableParser extends StateTrackerBase {
    public final TableSection section = new TableSection();
    public final ArrayList columnAlignments;
    public final ArrayList headerCells;
    public final ArrayList bodyLines = new ArrayList();
    /**
     * Stays true until accept has seen its first line.
     */
    public boolean headerPending = true;

    public TableParser(ArrayList columnAlignments, ArrayList headerCells) {
        this.columnAlignments = columnAlignments;
        this.headerCells = headerCells;
    }

    @Override
    public final void accept(CharSequence line) {
        // The first line after the header is the delimiter row and is skipped.
        if (this.headerPending) {
            this.headerPending = false;
        } else {
            this.bodyLines.add(line);
        }
    }

    @Override
    public final UiEvent root() {
        return this.section;
    }

    @Override
    public final void render(SourceRenderer renderer) {
        ArrayList headerCells = this.headerCells;
        // The header cell count fixes the column count. Body rows with fewer cells get empty
        // cells, and extra cells are dropped.
        int columns = headerCells.size();
        BlockNode headSection = new TableHeadSection();
        BlockNode section = this.section;
        section.appendChild(headSection);
        BlockNode headerRow = new TableRowNode();
        headSection.appendChild(headerRow);
        List columnAlignments = this.columnAlignments;

        for (int cellIndex = 0; cellIndex < columns; cellIndex++) {
            String text = (String) headerCells.get(cellIndex);
            TableCellNode headerCell = new TableCellNode();
            // Columns beyond the alignment list keep the cell's default alignment.
            if (cellIndex < columnAlignments.size()) {
                headerCell.alignment = (TableCell.Alignment) columnAlignments.get(cellIndex);
            }

            renderer.parse(text.trim(), headerCell);
            headerCell.header = true;
            headerRow.appendChild(headerCell);
        }

        ArrayList bodyLines = this.bodyLines;
        int lineCount = bodyLines.size();
        BlockNode bodySection = null;

        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            CharSequence line = (CharSequence) bodyLines.get(lineIndex);
            ArrayList row = splitRow(line);
            BlockNode bodyRow = new TableRowNode();

            for (int col = 0; col < columns; col++) {
                String rawCell = col < row.size() ? (String) row.get(col) : "";
                TableCellNode cell = new TableCellNode();
                if (col < columnAlignments.size()) {
                    cell.alignment = (TableCell.Alignment) columnAlignments.get(col);
                }

                renderer.parse(rawCell.trim(), cell);
                bodyRow.appendChild(cell);
            }

            // The body section is created on the first body row, so a table with no body lines
            // gets only a head section.
            if (bodySection == null) {
                bodySection = new TableBodySection();
                section.appendChild(bodySection);
            }

            bodySection.appendChild(bodyRow);
        }
    }

    /**
     * Trims the line, removes one leading pipe, then splits on unescaped pipes. A trailing empty
     * cell is not added, so "| a | b\|c |" becomes [" a ", " b|c "], while "a||b" keeps its middle
     * empty cell. A backslash not followed by a pipe is kept, and an empty line yields an empty
     * list.
     */
    public static ArrayList splitRow(CharSequence line) {
        String content = line.toString().trim();
        if (content.startsWith("|")) {
            content = content.substring(1);
        }

        ArrayList cells = new ArrayList();
        StringBuilder current = new StringBuilder();
        int length = content.length();

        for (int index = 0; index < length; ++index) {
            char ch = content.charAt(index);
            switch (ch) {
               case '\\':
                  // An escaped pipe belongs to the cell text.
                  if (index + 1 < content.length() && content.charAt(index + 1) == '|') {
                     current.append('|');
                     ++index;
                  } else {
                     current.append('\\');
                  }
                  break;
               case '|':
                  cells.add(current.toString());
                  current.setLength(0);
                  break;
               default:
                  current.append(ch);
            }
        }

        if (current.length() > 0) {
            cells.add(current.toString());
        }

        return cells;
    }

    @Override
    public final BlockStart tryStart(FrameInfo frame) {
        // Any line containing a pipe qualifies; nothing here checks for a delimiter row.
        if (frame.line.toString().contains("|")) {
            return BlockStart.atIndex(frame.index);
        }
        return null;
    }
}
