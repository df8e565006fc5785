/*
 * Exercises a JWebCam device from start to finish on the command line. It opens a video device
 * path, reports whether the device counts as open, enables video at 800 by 600, grabs one frame
 * into a short array, disables video and closes the device, printing ok or the returned error for
 * each step. Every step runs whatever the previous one returned, so a failed open still leads to
 * enable, grab, disable and close attempts, each reporting its own error.
 */
package js.dev.cam.web.test;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.ERROR;
import js.dev.OpenParams;
import js.dev.OpenResults;
import js.dev.cam.web.JWebCam;
import js.dev.cam.web.VideoDisableParams;
import js.dev.cam.web.VideoDisableResults;
import js.dev.cam.web.VideoEnableParams;
import js.dev.cam.web.VideoEnableResults;
import js.dev.cam.web.VideoGrabParams;
import js.dev.cam.web.VideoGrabResults;

public class JWebCamTest {


	public static void main ( String [] argv ) {
		// create new JWeb camera class
		JWebCam dev = new JWebCam();

		// open the camera
		OpenParams op = new OpenParams( "/dev/video1" );
		OpenResults or = dev.open( op );
		// Success means the returned error is the CE_NO_ERROR constant; any other value is printed
		// as it stands.
		if( or.getError() == ERROR.CE_NO_ERROR ) {
			System.out.println( "open                     : ok" );
		} else {
			System.out.println( "open error               : " + or.getError() );
		}

		if( dev.isDeviceOpenStatus() ){
			System.out.println( "isDeviceOpen             : yes" );
		} else {
			System.out.println( "isDeviceOpen             : false" );
		}

		int w = 800, h = 600;

		// Rows come first, so the buffer is indexed [y][x] as 600 rows of 800 shorts, matching the
		// w and h passed to both enable and grab.
		short [][] array = new short[h][w];

		// start video from camera
		VideoEnableParams svp = new VideoEnableParams( w,h );				
		VideoEnableResults svr = dev.videoEnable( svp );
		if( svr .getError() == ERROR.CE_NO_ERROR ) {
			System.out.println( "videoEnable              : ok" );
		} else {
			System.out.println( "videoEnable error        : " + svr .getError() );
		}

		// grab the current image into array
		VideoGrabParams gvp = new VideoGrabParams( w,h,array );
		VideoGrabResults gvr = dev.videoGrab( gvp );
		if( gvr.getError() == ERROR.CE_NO_ERROR ) {
			System.out.println( "videoGrab                : ok" );
		} else {
			System.out.println( "videoGrab error          : " + gvr .getError() );
		}

		// stop video from camera
		VideoDisableParams stvp = new VideoDisableParams();			
		VideoDisableResults stvr = dev.videoDisable( stvp );
		if( stvr.getError() == ERROR.CE_NO_ERROR ) {
			System.out.println( "videoDisable             : ok" );
		} else {
			System.out.println( "videoDisable error       : " + stvr.getError() );
		}

		// close camera
		CloseResults cr = dev.close( new CloseParams() );
		if( cr.getError() == ERROR.CE_NO_ERROR ) {
			System.out.println( "close                    : ok" );
		} else {
			System.out.println( "close error              : " + cr.getError() );
		}
	}
}
