/*
 * Turns audio data into one level number through three independent static methods. setColor works
 * from byte pairs via a 26-bar peak-decay array, setColorAudio from PCM shorts via a decibel
 * table, and setColorByWave from byte samples via a peak-to-peak spread scaled by stream volume.
 * All state is static, so results of the first two depend on earlier calls from any caller.
 */
package com.th.common.utils;

import android.media.AudioManager;
import android.util.Log;

import java.util.Arrays;

public class CannelDataUtil {
	
	/**  The number of cylinder on the visualizer*/
	protected static final int CYLINDER_NUM = 26;
	
	/** an array for retaining value for cylinder */
	protected static byte[] mData = new byte[CYLINDER_NUM];
	private static long lastClickTime;
	private static int lastpercent;//上次的百分比
	private static boolean mIsRand;
	private static boolean isHight = false;//是否是分贝的极大值
	private static int lastLevel = 0;
	private static int percent = 0;
	private static int lastSendPercent = 0;
	private static int lastPercent;
	private static int lastPercentWave = 0;
	private static int count = 0;
	private static int lastdb = -1;
	private static int times,dbdouble = 0;
	private static int percenttimes,percentfive;
	private static boolean isColor = false;
	
	public static int setColor(byte[] data) {
		// The bar loop reads model[1] to model[26], so data needs at least 52 bytes; an odd length
		// makes data[i+1] run past the end.
		byte[] model = new byte[data.length/2+1];
		model[0] = (byte) Math.abs(data[1]);
		for(int i = 2, j = 1;i<data.length;){
			model[j] = (byte) Math.hypot(data[i], data[i+1]);
			i+=2;
			j++;
		}
		int len = 0;
		
		for (int i = 0; i < CYLINDER_NUM; i++) {
			// Bar i reads model[26-i], so bars run in reverse; a bar jumps at once to a larger
			// value but otherwise falls by one per call, giving peak-hold decay.
			len = (byte) (Math.abs(model[CYLINDER_NUM - i]) / 7);
			if (len > mData[i]) {
				mData[i] = (byte) len;
			} else if (mData[i] > 0) {
				mData[i]--;
			}
		}

		int level;
		// Weights 1,2,5,5,2,1 sum to 16: six bars at 3 give 48, bucketed 30 percent and returned
		// as 48; six at 4 give 64, 70 percent, returned capped at 50.
		int total = mData[0] * 1 + mData[6] * 2 +mData[12] * 5 + mData[13] * 5 + mData[19] * 2 +mData[25] * 1;
		
		if(total<=8){
			percent = 1;
		}else if(total<30){
			percent = 15;
		}else if(total<50){
			percent = 30;
		}else if(total<60){
			percent = 50;
		}else if(total<80){
			percent = 70;
		}else{
			percent = 100;
		}
		lastPercent = percent;
		if (total > 50) {
			total = 50;
		}
		level = total;
		return level;
	}


	public static int setColorAudio(short[] data) {
		long v = 0;
		// 将 buffer 内容取出，进行平方和运算
		for (int i = 0; i < data.length; i++) {
			// An all-zero or empty buffer gives log10(0), negative infinity, which the int cast
			// turns into Integer.MIN_VALUE, so -1 is returned below.
			v += data[i] * data[i];
		}
		// 平方和除以1080，得到音量大小
		double mean = v / 1080.0;
		int db = (int) (10 * Math.log10(mean));
		if(lastdb != -1){
			if(db-lastdb>=30){
				isHight = true;
			}else if(lastdb-db>30){
				isHight = false;
			}
		}
		
		// In the loud state each dB band maps to a fixed percent; several bands give 5 or
		// alternate with it, some go through setPercent.
		if(isHight||db>80){
    		if(db<40){
    			isHight = false;
    			percent = 1;
    		}else if(db>40&&db<=48){
				if(percent==5&&db<lastdb){
					percent=20;
				}else{
					percent = 5;
				}
    		}else if(db>48&&db<=55){
    			if(db-lastdb>20){
    				percent = 80;
    			}else{
    				percent = 15;
    			}
    		}else if(db>55&&db<=57){
    			percent = 2;
    		}else if(db>57&&db<=60){
    			percent = 10;
    		}else if(db>60&&db<=61){
    			percent = 30;
    		}else if(db>61&&db<=62){
    			if(db-lastdb>20){
    				percent =  80;
    			}else{
    				percent = 30;
    			}
    		}else if(db>65&&db<=67){
    			if(percent==5&&db<lastdb){
    				percent=15;
    			}else{
    				percent = 5;
    			}
    		}else if(db>67&&db<=69){
    			percent = 20;
    		}else if(db>69&&db<=70){
    			if(percent==5&&db<lastdb){
    				percent=10;
    			}else{
    				percent = 5;
    			}
    			
    		}else if(db>70&&db<=71){
    			setPercent(db, 50);
    		}else if(db>71&&db<=73){
    			setPercent(db, 60);
    		}else if(db>73&&db<=74){
    			if(percent==5&&db<=lastdb){
    				percent=30;
    			}else{
    				percent = 5;
    			}
    		}else if(db>74&&db<=75){
    			setPercent(db, 70);
    		}else if(db>75&&db<=76){
    			setPercent(db, 80);
    		}else if(db>76&&db<=77){
    			setPercent(db, 100);
    		}else if(db>77&&db<=78){
    			percent = 5;
    		}else if(db>78&&db<=79){
    			setPercent(db, 100);
    		}else if(db>79&&db<=80){
    			setPercent(db, 80);
    		}else if(db>80&&db<=82){
    			setPercent(db, 100);
    		}else if(db>82&&db<=84){
    			setPercent(db, 90);
    		}else if(db>84&&db<=86){
    			percent = 5;
    		}else if(db>86){
    			setPercent(db, 100);
    		}
    		lastdb = db;
    		
    		return percent;    		
    	}
		
		
		if(db<40){
			isHight = false;
		}
		
		if(db<-1){
			return -1;
		}
		lastdb = db;
		// Quiet path is linear: db 60 gives 50, db 80 gives 100, and below 40 the result is
		// negative, down to -102 at db -1.
		percent = (int)((db-40)*2.5f);
		return percent;
	}

	private static void setPercent(int db, int newpercent) {
		// With lastpercent 100 and db not below lastdb, newpercent passes while dbdouble is under
		// 2, then one 5 is forced and the count restarts; otherwise newpercent is used and the
		// count still grows.
		if(lastpercent==100&&db>=lastdb){
			if(dbdouble>=2){
				dbdouble = 0;
				percent = 5;
			}else{
				percent=newpercent;
				dbdouble++;
			}
		}else{
			percent = newpercent;
			dbdouble++;
		}
		lastpercent = percent;
	}
	
	
	private void setColorByFFT(byte[] data){
		byte[] model = new byte[data.length/2+1];
		model[0] = (byte) Math.abs(data[0]);
		for(int i = 2, j = 1;i<data.length;){
			model[j] = (byte) Math.hypot(data[i], data[i+1]);
			i+=2;
			j++;
		}
	}
	public static int setColorByWave(byte[] data,AudioManager audioManager) {
		float scale = 1.0f;
		if(audioManager!=null){
			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC  );
			int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(current==0){
				scale = 0;
			}else{
				// Lower volume enlarges the spread: max 15, current 5 gives scale 3; muted volume
				// zeroes it.
				scale = (max*1.0f)/current;
			}
		}
		
		Log.e("scale", "scale:"+scale);
		int send = 0;
		// Masking reads bytes as 0 to 255; after sorting, values[2] and values[length-3] skip the
		// two lowest and two highest samples, so at least three bytes are needed.
		int[]values = new int[data.length];
		for(int t=0;t<data.length;t++){
			values[t] = data[t]&0xff;
		}
		Arrays.sort(values);
		Log.e("values", "max:"+values[2]);
		Log.e("values", "min:"+values[values.length-3]);
		int pp = Math.abs(values[2]-values[values.length-3]);
		
		Log.e("pp", "pp:"+pp);
		pp = (int) (pp*scale);
		Log.e("pp*scale", "pp:"+pp);
		int sendPercent = (int) ((pp*100.0d)/180);
		if(sendPercent>100){
			sendPercent = 100;
		}
		// Quadratic curve: sendPercent 100 gives 161, 50 gives 35, and 10 gives 0 after truncating
		// -0.33.
		send = (int) (sendPercent*0.018333333333333333*sendPercent-sendPercent*0.21666666666666667);
		Log.e("sendPercent", "sendPercent:"+sendPercent);
		Log.e("send", "send:"+send);
		lastSendPercent = sendPercent;
		return send;
	}
	
	
	
	
}
