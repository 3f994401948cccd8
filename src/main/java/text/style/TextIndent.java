/*
 * The indentation of a paragraph as two text unit values, one for the first line and one for every
 * later line, with value equality and readable output. Zero sets both to 0 sp.
 */
package text.style;

import androidx.compose.ui.unit.TextUnitKt;

import unit.TextUnitType;
import unit.TextUnitUtils;

public final class TextIndent {
	
    public static final TextIndent Zero = new TextIndent(TextUnitKt.getSp(0), 
    		TextUnitKt.getSp(0));

	/**
    * The size of the first line indent.
    */
   public final long firstLine;
   /**
    * The size of the subsequent lines indent.
    */
   public final long restLine;
   
   public TextIndent(long firstLine, long restLine) {
       super();
       this.firstLine = firstLine;
       this.restLine = restLine;
   }

	@Override
   public boolean equals(Object other) {
       if (this == other) return true;
       if (!(other instanceof TextIndent)) return false;

       // Both amounts are longs produced by TextUnitKt, so comparison and printing go through
       // TextUnitUtils rather than treating them as plain numbers.
       if (!TextUnitUtils.areEqual(firstLine, ((TextIndent) other).firstLine)) return false;

       if (!TextUnitUtils.areEqual(restLine, ((TextIndent) other).restLine)) return false;

       return true;
   }

	@Override
   public int hashCode() {
       TextUnitType[] types = TextUnitUtils.TYPES;
       int result = Long.hashCode(firstLine);
       // 31 times the first-line hash plus the rest-line hash, taken over the raw long values.
       result = 31 * result + Long.hashCode(restLine);
       return result;
   }

	@Override
	public String toString() {
		return "TextIndent(firstLine=" + TextUnitUtils.asString(firstLine) +
				 ", restLine=" + TextUnitUtils.asString(restLine) + ')';
	}

}
