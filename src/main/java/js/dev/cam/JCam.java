/*
 * Camera contract: open, close and init each take a Params object and return a Results object,
 * while getExposureStartTime takes no arguments.
 */
package js.dev.cam;

import js.dev.CloseParams;
import js.dev.CloseResults;
import js.dev.InitParams;
import js.dev.InitResults;
import js.dev.OpenParams;
import js.dev.OpenResults;

public
interface JCam {

OpenResults open(OpenParams params);

CloseResults close(CloseParams params);

InitResults init(InitParams params);

ExposureStartTimeResults getExposureStartTime();

}
