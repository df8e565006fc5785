/*
 * Three driver request kinds with no explicit codes, so only their ordinals, 0 to 2, number them.
 */
package js.dev.cam.sbig;

public enum DRIVER_REQUEST {

    DRIVER_STD,             
    DRIVER_EXTENDED,
    DRIVER_USB_LOADER,
    
}
