/*
 * Plain holder of four text fields for one result row; markRows puts the paper text and maximum
 * marks in these same fields.
 */
package app.result;

public class SubjectRow {

    public String subjectCode;
    public String ceMark;
    public String teMark;
    public String totalMark;

    public SubjectRow(String subjectCode, String ceMark, String teMark,
     String totalMark) 
    {
        this.subjectCode = subjectCode;
        this.ceMark = ceMark;
        this.teMark = teMark;
        this.totalMark = totalMark;
    }
}
