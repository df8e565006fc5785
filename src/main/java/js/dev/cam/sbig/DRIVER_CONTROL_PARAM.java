package js.dev.cam.sbig;

/**
 * Driver control parameters. Their ordinals are in declaration order, so inserting an entry shifts
 * every value after it.
 */
public enum DRIVER_CONTROL_PARAM {

    DCP_USB_FIFO_ENABLE,    
    DCP_CALL_JOURNAL_ENABLE,
    DCP_IVTOH_RATIO,        
    DCP_USB_FIFO_SIZE,      
    DCP_USB_DRIVER,         
    DCP_KAI_RELGAIN,        
    DCP_USB_PIXEL_DL_ENABLE,
    DCP_HIGH_THROUGHPUT,    
    DCP_VDD_OPTIMIZED,      
    DCP_AUTO_AD_GAIN,       /* enable auto a/d gain */
    DCP_NO_HCLKS_FOR_INTEGRATION, /* disable hclks for integration */
    DCP_TDI_MODE_ENABLE, /* enable TDI imaging mode */
    /**
     * Marks the end of the list and is kept last.
     */
    DCP_LAST
    
}
