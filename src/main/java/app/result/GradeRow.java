/*
 * Holds one subject's code, marks and grade as text, one card each in SecondCeAdapter.
 */
package app.result;

public class GradeRow 
{

    public String subjectCode;
    public String marks;
    public String grade;

    public GradeRow(String subjectCode, String marks, String grade) 
    {
        this.subjectCode = subjectCode;
        this.marks = marks;
        this.grade = grade;
    }

}
