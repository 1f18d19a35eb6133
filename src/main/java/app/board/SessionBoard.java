/*
 * Builds a fixed 9 by 18 grid in the constructor. Rows hold 5 to 9 playable cells on alternating
 * columns and are filled in row-major order from SequenceGenerator's values. The cells are then
 * ranked by walking a fixed list of 21 pivot values. findCell looks up a cell by its rank, and
 * setCellValue rewrites the status of one cell.
 */
package app.board;

import cellstate.BlankCellType;
import cellstate.PlayableCellType;
import cellstate.SequenceGenerator;
import cellstate.StartCellStatus;
import cellstate.UnsetCellStatus;
import com.dranolio.ui.features.navigation.goal_screen.SessionCell;

import java.util.ArrayList;
import java.util.Collection;

public final class SessionBoard {


    /**
     * Every row is replaced by the constructor; setBoardValue can put in another array, but
     * findCell still walks 9 by 18 and throws on a smaller one.
     */
    public SessionCell[][] cells = new SessionCell[9][18];
    /**
     * The 21 pivot values in ranking order, filled once by the constructor.
     */
    public final ArrayList<Integer>sequence = new ArrayList<>();

    public SessionBoard(){

        for(int i=0;i<9;i++){

            SessionCell[]row=new SessionCell[18];
            for(int j=0;j<18;j++){

                row[j]=new SessionCell(0,0,0,-1,-1,0,0,0,-1f,-1f,false);
            }
            cells[i]=row;
        }
        // cell init and set kinds: rows are 5..9..5 cells wide, placed on every other column
        int [] widths={5,6,7,8,9,8,7,6,5};
        int id=1;
        for(int i=0;i<9;i++){

            int width=widths[i];
            // start is the number of leading blank columns, and its parity picks the playable
            // columns: width 5 gives start 4 and cells at 4, 6, 8, 10 and 12; width 6 gives start
            // 3 and odd cells 3 to 13; width 9 gives even cells 0 to 16, for 61 playable cells in
            // all.
            int start=9-width;
            int w=0;
            for(int j=0;j<18;j++){

                if(j<start){

                    cells[i][j]=SessionCell.copyWith(cells[i][j],id,-1,-1,0,0,BlankCellType.kind.code,i,j,0f,0f,false,1816);
                }else if(start%2==0){

                    if(j%2==0 && w<width){

                        cells[i][j]=SessionCell.copyWith(cells[i][j],id,-1,-1,0,0,PlayableCellType.kind.code,i,j,0f,0f,false,1816);
                        w++;
                        id++;
                    }else{

                        cells[i][j]=SessionCell.copyWith(cells[i][j],id,-1,-1,0,0,BlankCellType.kind.code,i,j,0f,0f,false,1816);
                    }
                }else{

                    if(j%2!=0 && w<width){

                        cells[i][j]=SessionCell.copyWith(cells[i][j],id,-1,-1,0,0,PlayableCellType.kind.code,i,j,0f,0f,false,1816);
                        w++;
                        id++;
                    }else{

                        cells[i][j]=SessionCell.copyWith(cells[i][j],id,-1,-1,0,0,BlankCellType.kind.code,i,j,0f,0f,false,1816);
                    }

                }
            }
        }

        // fill the playable cells with the generator's values in board order
        SequenceGenerator generator=new SequenceGenerator();

        int pValue=0;
        for(int i=0;i<9;i++){

            for(int j=0;j<18;j++){

                SessionCell cell=cells[i][j];
                if(cell.property!= PlayableCellType.kind.code)continue;
                // generator.values must hold at least 61 entries, one per playable cell, or this
                // index throws.
                cells[i][j]=SessionCell.copyWith(cell,0,0,0,generator.values[pValue],0,0,0,0,0f,0f,false,2039);
                pValue++;
            }
        }

        // pivot values; each one ranks the first matching cell of every row, in order
        Integer[]indeces=new Integer[]{1,18,5,8,10,12,15,39,24,21,30,32,35,37,44,42,59,56,53,51,48};
        sequence.clear();
        sequence.addAll((Collection) kotlin.collections.ArraysKt.toList(indeces));
        // seek is the next rank to hand out and rises only when a cell matches, so a pivot value
        // found nowhere gives no rank.
        int seek=1;
        int seq=0;
        while(seq < 21){
            int triggered=indeces[seq];

            for(int i=0;i<9;i++){

                for(int j=0;j<18;j++){

                    SessionCell cell=cells[i][j];
                    if(cell.value!=triggered)continue;

                    cells[i][j]=SessionCell.copyWith(cell,0,0,0,0,seek,0,0,0,0f,0f,false,2031);

                    // the first ranked cell gets the start status unless it already has one
                    if(seek==1){

                        cell=cells[i][j];
                        if(cell.status==UnsetCellStatus.kind.code || cell.status<= 0){

                            cells[i][j]=SessionCell.copyWith(cell,0,StartCellStatus.kind.code,16,0,0,0,0,0,0f,0f,false,2041);
                        }
                    }
                    seek++;
                    // break ends only the scan of this row; the row loop goes on, so a value found
                    // in several rows gets several ranks.
                    break;
                }
            }

            seq++;
        }
    }

    public final SessionCell findCell(int sessionRank){

        for(int i=0;i<9;i++){

            for(int j=0;j<18;j++){

                SessionCell cell=cells[i][j];
                // Returns the first match in row-major order, or null when no playable cell holds
                // that rank.
                if( cell.property==PlayableCellType.kind.getCode()  && cell.sessionRank == sessionRank) return cell;
            }
        }

        return null;
    }

    public final void setCellValue(int motif, int kpi, int value){

        SessionCell cell;
        try{

            cell=cells[motif][kpi];

        }catch(Exception ex){

            return;
        }

        cells[motif][kpi]=SessionCell.copyWith(cell,0,value,0,0,0,0,0,0,0f,0f,false,2045);
        // The boolean is set to true only for a value other than the unset status code.
        if(value!= UnsetCellStatus.kind.code) cells[motif][kpi]=SessionCell.copyWith(cells[motif][kpi],0,0,0,0,0,0,0,0,0f,0f,true,1023);
    }


    // Board: the names the board view model uses when it saves the goal path.
    public final SessionCell[][] getBoardValue() { return cells; }
    public final void setBoardValue(SessionCell[][] value) { cells = value; }
    public final SessionCell cellAtRank(int rank) { return findCell(rank); }
    public final void setNodeState(int row, int col, int status) { setCellValue(row, col, status); }
}
