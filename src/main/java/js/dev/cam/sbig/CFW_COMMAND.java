/*
 * Lists six CFW commands with no explicit codes, so ordinal() follows declaration order.
 */
package js.dev.cam.sbig;

public enum CFW_COMMAND {
	CFWC_QUERY,
	CFWC_GOTO,
	CFWC_INIT,
	CFWC_GET_INFO,
	CFWC_OPEN_DEVICE,
	CFWC_CLOSE_DEVICE	;
}
