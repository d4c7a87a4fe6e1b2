/*
 * Holds output readings and settings as public int arrays that serialize with the object. The
 * constructor allocates every array zero-filled, and every array has a first index below 5 and a
 * second below 129. The INDEX_ and SEGMENT_ constants are plain numbers that no code in this class
 * reads.
 */
package pelrenex;

import java.io.Serializable;

public class OutputClass implements Serializable{
	public static final int OUTPUT_VOLT_FLAG = 0x3FF;
/*1*/public int[][] iOutputFreq;
/*2*/public int[][] iOutputVolt;
/*3*/public int[][] iOutputLoad;
/*4*/public int[][] iOutputCurrent;
/*5*/public int[][] iOutputVoltR;
/*6*/public int[][] iOutputVoltS;
/*7*/public int[][] iOutputVoltT;
/*8*/public int[][] iOutputCurrentR;
/*9*/public int[][] iOutputCurrentS;
/*10*/public int[][] iOutputCurrentT;
/*11*/public int[][] iOutputWR;
/*12*/public int[][] iOutputWS;
/*13*/public int[][] iOutputWT;
/*14*/public int[][] iOutputVAR;
/*15*/public int[][] iOutputVAS;
/*16*/public int[][] iOutputVAT;
/*17*/public int[][] iOutputTotalKW;
/*18*/public int[][] iOutputTotalKVA;
/*19*/public int[][] iOutputPhase;
/*20*/public int[][] iOutputVoltRating;

/*21*/public int[][] isSuportOutputFreq;

/*22*/public int[][] iOutputVoltFlag;

/**
 * The INDEX_ constants run 1024, 1025 and 1026, matching the order of the three 3D fields declared
 * after them.
 */
public static final int INDEX_AutoOnDelay =		1024;
/*23*/public int[][][] iAutoOnDelay;

public static final int INDEX_AutoOffDelay =	1025;
/*24*/public int[][][] iAutoOffDelay;

/**
 * SEGMENT_ values run 0 to 3 and then 5 to 8, so no constant names the value 4.
 */
public final static int INDEX_LoadSegmentStatus	=	1026;
public final static int SEGMENT_OFF = 0;
public final static int SEGMENT_ON = 1;
public final static int SEGMENT_PENDINGOFF = 2;
public final static int SEGMENT_PENDINGON = 3;
public final static int SEGMENT_UNKNOWN = 5;
public final static int SEGMENT_RESERVED = 6;
public final static int SEGMENT_FAILEDANDCLOSED= 7;
public final static int SEGMENT_FAILEDANDOPEN = 8;
/**
 * Has the same [5][129] shape as the other fields plus a last dimension of 2, like iAutoOnDelay
 * and iAutoOffDelay.
 */
public int[][][] iLoadSegmentStatus;

	public OutputClass()
	{
		iOutputFreq		= 	new int[5][129];
		iOutputVolt		= 	new int[5][129];
		iOutputLoad		= 	new int[5][129];
		iOutputCurrent	= 	new int[5][129];
		iOutputVoltR	= 	new int[5][129];
		iOutputVoltS	= 	new int[5][129];
		iOutputVoltT	= 	new int[5][129];
		iOutputCurrentR = 	new int[5][129];
		iOutputCurrentS = 	new int[5][129];
		iOutputCurrentT = 	new int[5][129];
		iOutputWR		=	new int[5][129];
		iOutputWS		=	new int[5][129];
		iOutputWT		=	new int[5][129];
		iOutputVAR		=	new int[5][129];
		iOutputVAS		=	new int[5][129];
		iOutputVAT		=	new int[5][129];
		iOutputTotalKW	=	new int[5][129];
		iOutputTotalKVA	=	new int[5][129];
		iOutputPhase	=	new int[5][129];
		iOutputVoltRating = new int[5][129];
		isSuportOutputFreq = new int[5][129];

		// The last dimension has length 2, so the only valid third indices are 0 and 1.
		iAutoOnDelay = new int[5][129][2];
		iAutoOffDelay = new int[5][129][2];

		iOutputVoltFlag			= 	new int[5][129];

		iLoadSegmentStatus = new int[5][129][2];
	}
}
