/*
 * Board event that carries two lists of numbers, an easy one and a hard one, and behaves as a
 * value built from both lists.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenFindEHDialogContent extends BoardEvent {
    public final List easyNumbersList;
    public final List hardNumbersList;

    /**
     * Keeps the list references exactly as given, so later changes to those lists show through
     * this event and change its equality and hash.
     */
    public OpenFindEHDialogContent(ArrayList list, ArrayList list2) {
        this.easyNumbersList = list;
        this.hardNumbersList = list2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenFindEHDialogContent)) {
            return false;
        }
        OpenFindEHDialogContent openFindEHDialogContent = (OpenFindEHDialogContent) obj;
        // Intrinsics.areEqual compares null-safely and otherwise uses List.equals, so lists with
        // the same elements in the same order match.
        if (!Intrinsics.areEqual(this.easyNumbersList, openFindEHDialogContent.easyNumbersList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardNumbersList, openFindEHDialogContent.hardNumbersList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the hashes as easy * 31 + hard, so swapping the two lists usually changes the
        // result.
        return this.hardNumbersList.hashCode() + (this.easyNumbersList.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenFindEHDialogContent(easyNumbersList=");
        sb.append(this.easyNumbersList);
        sb.append(", hardNumbersList=");
        sb.append(this.hardNumbersList);
        sb.append(")");
        return sb.toString();
    }
}
