/*
 * Shared load-segment, off-delay and auto-delay constants, all implicitly public static final and
 * visible unqualified to any implementing class.
 */
package sclass;

public interface LoadSegmentConstants
{
    public final static int LoadSegment1 = 0x00;
    public final static int LoadSegment2 = 0x01;
    public final static String LoadSegmentName = "Load Segment";

    public final static int IMMEDIATE_OFF_DELAY = 0x01;

    public final static int NO_SET = 0xfffffffe;
    public final static int AUTODELAY_MAX  = 0x7fff;
    public final static int AUTODELAY_DISABLE  = 99999;
}
