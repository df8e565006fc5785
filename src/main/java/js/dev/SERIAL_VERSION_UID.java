/*
 * Gives each named constant a fixed long code and converts in both directions: the instance getter
 * returns a constant's code, and the static overload with the same name walks an if/else chain to
 * turn a code back into its constant. The codes fall into four contiguous blocks, 100–123,
 * 500–562, 750–787 and 1000–1007, plus the sentinel 99999. Every constant's code leads back to
 * that same constant, so getSerialVersionUid(c.getSerialVersionUid()) == c holds for all of them.
 * Any code outside the blocks becomes SERIAL_VERSION_UID_ERROR, so callers compare against that
 * constant rather than checking for null.
 */
package js.dev;

/**
 * Each constant's code is set once through the constructor and never changes afterward. No two
 * constants share a code, which is what lets the static lookup return exactly one constant for
 * each known number.
 */
public enum SERIAL_VERSION_UID
{
	/**
	 * First block, codes 100 to 123 with no gaps. Each PARAMS constant has an even code and the
	 * RESULTS constant named after it follows at the next odd code, for example OPEN_PARAMS 100
	 * and OPEN_RESULTS 101.
	 */
	OPEN_PARAMS(100L),
	OPEN_RESULTS(101L),
	CLOSE_PARAMS(102L),
	CLOSE_RESULTS(103L),
	INIT_PARAMS(104L),
	INIT_RESULTS(105L),
	EXPOSURE_START_TIME_PARAMS(106L),
	EXPOSURE_START_TIME_RESULTS(107L),
	IS_EXPOSURE_COMPLETE_PARAMS(108L),
	IS_EXPOSURE_COMPLETE_RESULTS(109L),
	EXPOSE_CCD_PROGRESS_PARAMS(110L),
	EXPOSE_CCD_PROGRESS_RESULTS(111L),
	READOUT_CCD_PROGRESS_PARAMS(112L),
	READOUT_CCD_PROGRESS_RESULTS(113L),
	EXPOSE_CCD_PARAMS(114L),
	EXPOSE_CCD_RESULTS(115L),
	READOUT_CCD_PARAMS(116L),
	READOUT_CCD_RESULTS(117L),
	CANCEL_COMMAND_PARAMS(118L),
	CANCEL_COMMAND_RESULTS(119L),
	GRAB_IMAGE_PARAMS(120L),
	GRAB_IMAGE_RESULTS(121L),
	FAST_GRAB_IMAGE_PARAMS(122L),
	FAST_GRAB_IMAGE_RESULTS(123L),
	/**
	 * Second block starts at 500 and runs without gaps to 562. Up to 538 it keeps the rule of an
	 * even code for PARAMS and the next odd code for RESULTS.
	 */
	OPEN_DRIVER_PARAMS(500L),
	OPEN_DRIVER_RESULTS(501L),
	CLOSE_DRIVER_PARAMS(502L),
	CLOSE_DRIVER_RESULTS(503L),
	OPEN_DEVICE_PARAMS(504L),
	OPEN_DEVICE_RESULTS(505L),
	CLOSE_DEVICE_PARAMS(506L),
	CLOSE_DEVICE_RESULTS(507L),
	GET_DRIVER_INFO_PARAMS(508L),
	/**
	 * This RESULTS constant has a trailing digit in its name but still holds the single code 509
	 * right after its PARAMS constant at 508.
	 */
	GET_DRIVER_INFO_RESULTS0(509L),
	START_EXPOSURE_PARAMS(510L),
	START_EXPOSURE_RESULTS(511L),
	END_EXPOSURE_PARAMS(512L),
	END_EXPOSURE_RESULTS(513L),
	START_READOUT_PARAMS(514L),
	START_READOUT_RESULTS(515L),
	READOUT_LINE_PARAMS(516L),
	READOUT_LINE_RESULTS(517L),
	DUMP_LINE_PARAMS(518L),
	DUMP_LINE_RESULTS(519L),
	END_READOUT_PARAMS(520L),
	END_READOUT_RESULTS(521L),
	SET_TEMPERATURE_REGULATION_PARAMS(522L),
	SET_TEMPERATURE_REGULATION_RESULTS(523L),
	QUERY_TEMPERATURE_STATUS_PARAMS(524L),
	QUERY_TEMPERATURE_STATUS_RESULTS(525L),
	ACTIVATE_RELAY_PARAMS(526L),
	ACTIVATE_RELAY_RESULTS(527L),
	AO_TIP_TILT_PARAMS(528L),
	AO_TIP_TILT_RESULTS(529L),
	AO_SET_FOCUS_PARAMS(530L),
	AO_SET_FOCUS_RESULTS(531L),
	AO_DELAY_PARAMS(532L),
	AO_DELAY_RESULTS(533L),
	CFW_PARAMS(534L),
	CFW_RESULTS(535L),
	ESTABLISH_LINK_PARAMS(536L),
	ESTABLISH_LINK_RESULTS(537L),
	GET_CCD_INFO_PARAMS(538L),
	/**
	 * GET_CCD_INFO has one PARAMS code, 538, and four RESULTS codes, 539 to 542. The name suffixes
	 * are 0, 2, 3 and 4 while the codes rise by one, so a suffix cannot be added to 539 to get a
	 * code: RESULTS2 is 540, not 541.
	 */
	GET_CCD_INFO_RESULTS0(539L),
	GET_CCD_INFO_RESULTS2(540L),
	GET_CCD_INFO_RESULTS3(541L),
	GET_CCD_INFO_RESULTS4(542L),
	/**
	 * The four CCD-info results shift the parity from here to 562: PARAMS now have odd codes and
	 * RESULTS even ones, for example 543 and 544. Code that pairs constants by parity has to allow
	 * for this.
	 */
	QUERY_COMMAND_STATUS_PARAMS(543L),
	QUERY_COMMAND_STATUS_RESULTS(544L),
	MISCELLANEOUS_CONTROL_PARAMS(545L),
	MISCELLANEOUS_CONTROL_RESULTS(546L),
	READ_OFFSET_PARAMS(547L),
	READ_OFFSET_RESULTS(548L),
	GET_LINK_STATUS_PARAMS(549L),
	GET_LINK_STATUS_RESULTS(550L),
	GET_ERROR_STRING_PARAMS(551L),
	GET_ERROR_STRING_RESULTS(552L),
	SET_DRIVER_CONTROL_PARAMS(553L),
	SET_DRIVER_CONTROL_RESULTS(554L),
	GET_DRIVER_CONTROL_PARAMS(555L),
	GET_DRIVER_CONTROL_RESULTS(556L),
	QUERY_USB_PARAMS(557L),
	QUERY_USB_RESULTS(558L),
	BIT_IO_PARAMS(559L),
	BIT_IO_RESULTS(560L),
	MF_PARAMS(561L),
	MF_RESULTS(562L),
	/**
	 * Third block, 750 to 787 with no gaps, opening with the CFW device pairs. PARAMS are back on
	 * even codes up to 767.
	 */
	CFW_OPEN_DEVICE_PARAMS(750L),
	CFW_OPEN_DEVICE_RESULTS(751L),
	CFW_CLOSE_DEVICE_PARAMS(752L),
	CFW_CLOSE_DEVICE_RESULTS(753L),
	CFW_INIT_PARAMS(754L),
	CFW_INIT_RESULTS(755L),
	CFW_GET_FIRMWARE_VERSION_PARAMS(756L),
	CFW_GET_FIRMWARE_VERSION_RESULTS(757L),
	CFW_GOTO_PARAMS(758L),
	CFW_GOTO_RESULTS(759L),
	CFW_QUERY_PARAMS(760L),
	CFW_QUERY_RESULTS(761L),
	IS_CFW_IDLE_PARAMS(762L),
	IS_CFW_IDLE_RESULTS(763L),
	QUERY_ACTIVATE_RELAY_STATUS_PARAMS(764L),
	QUERY_ACTIVATE_RELAY_STATUS_RESULTS(765L),
	QUERY_MISCELLANEOUS_CONTROL_PARAMS(766L),
	QUERY_MISCELLANEOUS_CONTROL_RESULTS(767L),
	/**
	 * READOUT_INFO (768) and SBIG_EXCEPTION (769) each stand alone with no PARAMS/RESULTS partner.
	 * Because they take two codes, the video pairs that follow still begin on an even code, 770.
	 */
	READOUT_INFO(768L),
	SBIG_EXCEPTION(769L),
	VIDEO_GET_CONTROLS_PARAMS(770L),
	VIDEO_GET_CONTROLS_RESULTS(771L),
	VIDEO_ENABLE_PARAMS(772L),
	VIDEO_ENABLE_RESULTS(773L),
	VIDEO_DISABLE_PARAMS(774L),
	VIDEO_DISABLE_RESULTS(775L),
	VIDEO_GRAB_PARAMS(776L),
	VIDEO_GRAB_RESULTS(777L),
	VIDEO_TRY_FORMAT_PARAMS(778L),
	VIDEO_TRY_FORMAT_RESULTS(779L),
	VIDEO_SET_BRIGHTNESS_PARAMS(780L),
	VIDEO_SET_BRIGHTNESS_RESULTS(781L),
	VIDEO_SET_CONTRAST_PARAMS(782L),
	VIDEO_SET_CONTRAST_RESULTS(783L),
	VIDEO_SET_SATURATION_PARAMS(784L),
	VIDEO_SET_SATURATION_RESULTS(785L),
	VIDEO_SET_GAIN_PARAMS(786L),
	VIDEO_SET_GAIN_RESULTS(787L),
	/**
	 * Fourth block, 1000 to 1007: four PARAMS/RESULTS pairs, each PARAMS on an even code.
	 */
	OPEN_SERIAL_PORT_PARAMS(1000L),
	OPEN_SERIAL_PORT_RESULTS(1001L),
	CLOSE_SERIAL_PORT_PARAMS(1002L),
	CLOSE_SERIAL_PORT_RESULTS(1003L),
	WRITE_SERIAL_PORT_PARAMS(1004L),
	WRITE_SERIAL_PORT_RESULTS(1005L),
	READ_SERIAL_PORT_PARAMS(1006L),
	READ_SERIAL_PORT_RESULTS(1007L),
	/**
	 * The sentinel 99999 lies outside all four blocks. The static lookup has no branch for it and
	 * returns this constant only through its final else, so looking up 99999 still gives
	 * SERIAL_VERSION_UID_ERROR, the same result as any unknown code.
	 */
	SERIAL_VERSION_UID_ERROR(99999L);
	
	/**
	 * Holds the code passed to the constructor. The field is not final, but only the constructor
	 * assigns it, so each constant's value stays fixed for the life of the program.
	 */
	private long serialVersionUid;
	
	/**
	 * Called once for each constant while the enum class initialises. Nothing checks the values
	 * for duplicates here, so keeping codes unique is left to whoever edits the constant list.
	 */
	SERIAL_VERSION_UID(long value)
	{
		this.serialVersionUid = value;
	}
	
	/**
	 * Returns the code given in the declaration, for example 537 for ESTABLISH_LINK_RESULTS. This
	 * is the inverse of the static lookup below.
	 */
	public final long getSerialVersionUid()
	{
		return(this.serialVersionUid);
	}
	
	/**
	 * Reverse lookup from a code to its constant. It shares its name with the instance getter, and
	 * the long parameter tells the two apart. It never returns null: zero, negative numbers, gaps
	 * between blocks such as 124 to 499, and anything above 1007 all yield
	 * SERIAL_VERSION_UID_ERROR. For example, 540 gives GET_CCD_INFO_RESULTS2 and 563 gives
	 * SERIAL_VERSION_UID_ERROR.
	 */
	public final static SERIAL_VERSION_UID getSerialVersionUid(long serialVersionUid)
	{
		// The branches compare the long argument with int literals, which Java widens to long, so
		// the equality test is exact. They are tested in the order of the declarations, which
		// makes this a linear scan: an unknown code is compared against all 133 known codes before
		// reaching the final else. Values are matched one by one, not by a range or by ordinal().
		// So a new constant needs its own branch here as well, or its code will map to
		// SERIAL_VERSION_UID_ERROR, and reordering the constants does not change the result.
		if(serialVersionUid == 100)
			return SERIAL_VERSION_UID.OPEN_PARAMS;
		else if(serialVersionUid == 101)
			return SERIAL_VERSION_UID.OPEN_RESULTS;
		else if(serialVersionUid == 102)
			return SERIAL_VERSION_UID.CLOSE_PARAMS;
		else if(serialVersionUid == 103)
			return SERIAL_VERSION_UID.CLOSE_RESULTS;
		else if(serialVersionUid == 104)
			return SERIAL_VERSION_UID.INIT_PARAMS;
		else if(serialVersionUid == 105)
			return SERIAL_VERSION_UID.INIT_RESULTS;
		else if(serialVersionUid == 106)
			return SERIAL_VERSION_UID.EXPOSURE_START_TIME_PARAMS;
		else if(serialVersionUid == 107)
		    return SERIAL_VERSION_UID.EXPOSURE_START_TIME_RESULTS;
		else if(serialVersionUid == 108)
		    return SERIAL_VERSION_UID.IS_EXPOSURE_COMPLETE_PARAMS;
		else if(serialVersionUid == 109)
			return SERIAL_VERSION_UID.IS_EXPOSURE_COMPLETE_RESULTS;
		else if(serialVersionUid == 110)
			return SERIAL_VERSION_UID.EXPOSE_CCD_PROGRESS_PARAMS;
		else if(serialVersionUid == 111)
			return SERIAL_VERSION_UID.EXPOSE_CCD_PROGRESS_RESULTS;
		else if(serialVersionUid == 112)
			return SERIAL_VERSION_UID.READOUT_CCD_PROGRESS_PARAMS;
		else if(serialVersionUid == 113)
			return SERIAL_VERSION_UID.READOUT_CCD_PROGRESS_RESULTS;
		else if(serialVersionUid == 114)
			return SERIAL_VERSION_UID.EXPOSE_CCD_PARAMS;
		else if(serialVersionUid == 115)
			return SERIAL_VERSION_UID.EXPOSE_CCD_RESULTS;
		else if(serialVersionUid == 116)
			return SERIAL_VERSION_UID.READOUT_CCD_PARAMS;
		else if(serialVersionUid == 117)
			return SERIAL_VERSION_UID.READOUT_CCD_RESULTS;
		else if(serialVersionUid == 118)
			return SERIAL_VERSION_UID.CANCEL_COMMAND_PARAMS;
		else if(serialVersionUid == 119)
			return SERIAL_VERSION_UID.CANCEL_COMMAND_RESULTS;
		else if(serialVersionUid == 120)
			return SERIAL_VERSION_UID.GRAB_IMAGE_PARAMS;
		else if(serialVersionUid == 121)
			return SERIAL_VERSION_UID.GRAB_IMAGE_RESULTS;
		else if(serialVersionUid == 122)
			return SERIAL_VERSION_UID.FAST_GRAB_IMAGE_PARAMS;
		else if(serialVersionUid == 123)
			return SERIAL_VERSION_UID.FAST_GRAB_IMAGE_RESULTS;
		else if(serialVersionUid == 500)
			return SERIAL_VERSION_UID.OPEN_DRIVER_PARAMS;
		else if(serialVersionUid == 501)
			return SERIAL_VERSION_UID.OPEN_DRIVER_RESULTS;
		else if(serialVersionUid == 502)
			return SERIAL_VERSION_UID.CLOSE_DRIVER_PARAMS;
		else if(serialVersionUid == 503)
			return SERIAL_VERSION_UID.CLOSE_DRIVER_RESULTS;
		else if(serialVersionUid == 504)
			return SERIAL_VERSION_UID.OPEN_DEVICE_PARAMS;
		else if(serialVersionUid == 505)
			return SERIAL_VERSION_UID.OPEN_DEVICE_RESULTS;
		else if(serialVersionUid == 506)
			return SERIAL_VERSION_UID.CLOSE_DEVICE_PARAMS;
		else if(serialVersionUid == 507)
			return SERIAL_VERSION_UID.CLOSE_DEVICE_RESULTS;
		else if(serialVersionUid == 508)
			return SERIAL_VERSION_UID.GET_DRIVER_INFO_PARAMS;
		else if(serialVersionUid == 509)
			return SERIAL_VERSION_UID.GET_DRIVER_INFO_RESULTS0;
		else if(serialVersionUid == 510)
			return SERIAL_VERSION_UID.START_EXPOSURE_PARAMS;
		else if(serialVersionUid == 511)
			return SERIAL_VERSION_UID.START_EXPOSURE_RESULTS;
		else if(serialVersionUid == 512)
			return SERIAL_VERSION_UID.END_EXPOSURE_PARAMS;
		else if(serialVersionUid == 513)
			return SERIAL_VERSION_UID.END_EXPOSURE_RESULTS;
		else if(serialVersionUid == 514)
			return SERIAL_VERSION_UID.START_READOUT_PARAMS;
		else if(serialVersionUid == 515)
			return SERIAL_VERSION_UID.START_READOUT_RESULTS;
		else if(serialVersionUid == 516)
			return SERIAL_VERSION_UID.READOUT_LINE_PARAMS;
		else if(serialVersionUid == 517)
			return SERIAL_VERSION_UID.READOUT_LINE_RESULTS;
		else if(serialVersionUid == 518)
			return SERIAL_VERSION_UID.DUMP_LINE_PARAMS;
		else if(serialVersionUid == 519)
			return SERIAL_VERSION_UID.DUMP_LINE_RESULTS;
		else if(serialVersionUid == 520)
			return SERIAL_VERSION_UID.END_READOUT_PARAMS;
		else if(serialVersionUid == 521)
			return SERIAL_VERSION_UID.END_READOUT_RESULTS;
		else if(serialVersionUid == 522)
			return SERIAL_VERSION_UID.SET_TEMPERATURE_REGULATION_PARAMS;
		else if(serialVersionUid == 523)
			return SERIAL_VERSION_UID.SET_TEMPERATURE_REGULATION_RESULTS;
		else if(serialVersionUid == 524)
			return SERIAL_VERSION_UID.QUERY_TEMPERATURE_STATUS_PARAMS;
		else if(serialVersionUid == 525)
			return SERIAL_VERSION_UID.QUERY_TEMPERATURE_STATUS_RESULTS;
		else if(serialVersionUid == 526)
			return SERIAL_VERSION_UID.ACTIVATE_RELAY_PARAMS;
		else if(serialVersionUid == 527)
			return SERIAL_VERSION_UID.ACTIVATE_RELAY_RESULTS;
		else if(serialVersionUid == 528)
			return SERIAL_VERSION_UID.AO_TIP_TILT_PARAMS;
		else if(serialVersionUid == 529)
			return SERIAL_VERSION_UID.AO_TIP_TILT_RESULTS;
		else if(serialVersionUid == 530)
			return SERIAL_VERSION_UID.AO_SET_FOCUS_PARAMS;
		else if(serialVersionUid == 531)
			return SERIAL_VERSION_UID.AO_SET_FOCUS_RESULTS;
		else if(serialVersionUid == 532)
			return SERIAL_VERSION_UID.AO_DELAY_PARAMS;
		else if(serialVersionUid == 533)
			return SERIAL_VERSION_UID.AO_DELAY_RESULTS;
		else if(serialVersionUid == 534)
			return SERIAL_VERSION_UID.CFW_PARAMS;
		else if(serialVersionUid == 535)
			return SERIAL_VERSION_UID.CFW_RESULTS;
		else if(serialVersionUid == 536)
			return SERIAL_VERSION_UID.ESTABLISH_LINK_PARAMS;
		else if(serialVersionUid == 537)
			return SERIAL_VERSION_UID.ESTABLISH_LINK_RESULTS;
		else if(serialVersionUid == 538)
			return SERIAL_VERSION_UID.GET_CCD_INFO_PARAMS;
		else if(serialVersionUid == 539)
			return SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS0;
		else if(serialVersionUid == 540)
			return SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS2;
		else if(serialVersionUid == 541)
			return SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS3;
		else if(serialVersionUid == 542)
			return SERIAL_VERSION_UID.GET_CCD_INFO_RESULTS4;
		else if(serialVersionUid == 543)
			return SERIAL_VERSION_UID.QUERY_COMMAND_STATUS_PARAMS;
		else if(serialVersionUid == 544)
			return SERIAL_VERSION_UID.QUERY_COMMAND_STATUS_RESULTS;
		else if(serialVersionUid == 545)
			return SERIAL_VERSION_UID.MISCELLANEOUS_CONTROL_PARAMS;
		else if(serialVersionUid == 546)
			return SERIAL_VERSION_UID.MISCELLANEOUS_CONTROL_RESULTS;
		else if(serialVersionUid == 547)
			return SERIAL_VERSION_UID.READ_OFFSET_PARAMS;
		else if(serialVersionUid == 548)
			return SERIAL_VERSION_UID.READ_OFFSET_RESULTS;
		else if(serialVersionUid == 549)
			return SERIAL_VERSION_UID.GET_LINK_STATUS_PARAMS;
		else if(serialVersionUid == 550)
			return SERIAL_VERSION_UID.GET_LINK_STATUS_RESULTS;
		else if(serialVersionUid == 551)
			return SERIAL_VERSION_UID.GET_ERROR_STRING_PARAMS;
		else if(serialVersionUid == 552)
			return SERIAL_VERSION_UID.GET_ERROR_STRING_RESULTS;
		else if(serialVersionUid == 553)
			return SERIAL_VERSION_UID.SET_DRIVER_CONTROL_PARAMS;
		else if(serialVersionUid == 554)
			return SERIAL_VERSION_UID.SET_DRIVER_CONTROL_RESULTS;
		else if(serialVersionUid == 555)
			return SERIAL_VERSION_UID.GET_DRIVER_CONTROL_PARAMS;
		else if(serialVersionUid == 556)
			return SERIAL_VERSION_UID.GET_DRIVER_CONTROL_RESULTS;
		else if(serialVersionUid == 557)
			return SERIAL_VERSION_UID.QUERY_USB_PARAMS;
		else if(serialVersionUid == 558)
			return SERIAL_VERSION_UID.QUERY_USB_RESULTS;
		else if(serialVersionUid == 559)
			return SERIAL_VERSION_UID.BIT_IO_PARAMS;
		else if(serialVersionUid == 560)
			return SERIAL_VERSION_UID.BIT_IO_RESULTS;
		else if(serialVersionUid == 561)
			return SERIAL_VERSION_UID.MF_PARAMS;
		else if(serialVersionUid == 562)
			return SERIAL_VERSION_UID.MF_RESULTS;
		else if(serialVersionUid == 750)
			return SERIAL_VERSION_UID.CFW_OPEN_DEVICE_PARAMS;
		else if(serialVersionUid == 751)
			return SERIAL_VERSION_UID.CFW_OPEN_DEVICE_RESULTS;
		else if(serialVersionUid == 752)
			return SERIAL_VERSION_UID.CFW_CLOSE_DEVICE_PARAMS;
		else if(serialVersionUid == 753)
			return SERIAL_VERSION_UID.CFW_CLOSE_DEVICE_RESULTS;
		else if(serialVersionUid == 754)
			return SERIAL_VERSION_UID.CFW_INIT_PARAMS;
		else if(serialVersionUid == 755)
			return SERIAL_VERSION_UID.CFW_INIT_RESULTS;
		else if(serialVersionUid == 756)
			return SERIAL_VERSION_UID.CFW_GET_FIRMWARE_VERSION_PARAMS;
		else if(serialVersionUid == 757)
			return SERIAL_VERSION_UID.CFW_GET_FIRMWARE_VERSION_RESULTS;
		else if(serialVersionUid == 758)
			return SERIAL_VERSION_UID.CFW_GOTO_PARAMS;
		else if(serialVersionUid == 759)
			return SERIAL_VERSION_UID.CFW_GOTO_RESULTS;
		else if(serialVersionUid == 760)
			return SERIAL_VERSION_UID.CFW_QUERY_PARAMS;
		else if(serialVersionUid == 761)
			return SERIAL_VERSION_UID.CFW_QUERY_RESULTS;
		else if(serialVersionUid == 762)
			return SERIAL_VERSION_UID.IS_CFW_IDLE_PARAMS;
		else if(serialVersionUid == 763)
			return SERIAL_VERSION_UID.IS_CFW_IDLE_RESULTS;
		else if(serialVersionUid == 764)
			return SERIAL_VERSION_UID.QUERY_ACTIVATE_RELAY_STATUS_PARAMS;
		else if(serialVersionUid == 765)
			return SERIAL_VERSION_UID.QUERY_ACTIVATE_RELAY_STATUS_RESULTS;
		else if(serialVersionUid == 766)
			return SERIAL_VERSION_UID.QUERY_MISCELLANEOUS_CONTROL_PARAMS;
		else if(serialVersionUid == 767)
			return SERIAL_VERSION_UID.QUERY_MISCELLANEOUS_CONTROL_RESULTS;
		else if(serialVersionUid == 768)
			return SERIAL_VERSION_UID.READOUT_INFO;
		else if(serialVersionUid == 769)
			return SERIAL_VERSION_UID.SBIG_EXCEPTION;
		else if(serialVersionUid == 770)
			return SERIAL_VERSION_UID.VIDEO_GET_CONTROLS_PARAMS;
		else if(serialVersionUid == 771)
			return SERIAL_VERSION_UID.VIDEO_GET_CONTROLS_RESULTS;
		else if(serialVersionUid == 772)
			return SERIAL_VERSION_UID.VIDEO_ENABLE_PARAMS;
		else if(serialVersionUid == 773)
			return SERIAL_VERSION_UID.VIDEO_ENABLE_RESULTS;
		else if(serialVersionUid == 774)
			return SERIAL_VERSION_UID.VIDEO_DISABLE_PARAMS;
		else if(serialVersionUid == 775)
			return SERIAL_VERSION_UID.VIDEO_DISABLE_RESULTS;
		else if(serialVersionUid == 776)
			return SERIAL_VERSION_UID.VIDEO_GRAB_PARAMS;
		else if(serialVersionUid == 777)
			return SERIAL_VERSION_UID.VIDEO_GRAB_RESULTS;
		else if(serialVersionUid == 778)
			return SERIAL_VERSION_UID.VIDEO_TRY_FORMAT_PARAMS;
		else if(serialVersionUid == 779)
			return SERIAL_VERSION_UID.VIDEO_TRY_FORMAT_RESULTS;
		else if(serialVersionUid == 780)
			return SERIAL_VERSION_UID.VIDEO_SET_BRIGHTNESS_PARAMS;
		else if(serialVersionUid == 781)
			return SERIAL_VERSION_UID.VIDEO_SET_BRIGHTNESS_RESULTS;
		else if(serialVersionUid == 782)
			return SERIAL_VERSION_UID.VIDEO_SET_CONTRAST_PARAMS;
		else if(serialVersionUid == 783)
			return SERIAL_VERSION_UID.VIDEO_SET_CONTRAST_RESULTS;
		else if(serialVersionUid == 784)
			return SERIAL_VERSION_UID.VIDEO_SET_SATURATION_PARAMS;
		else if(serialVersionUid == 785)
			return SERIAL_VERSION_UID.VIDEO_SET_SATURATION_RESULTS;
		else if(serialVersionUid == 786)
			return SERIAL_VERSION_UID.VIDEO_SET_GAIN_PARAMS;
		else if(serialVersionUid == 787)
			return SERIAL_VERSION_UID.VIDEO_SET_GAIN_RESULTS;
		else if(serialVersionUid == 1000)
			return SERIAL_VERSION_UID.OPEN_SERIAL_PORT_PARAMS;
		else if(serialVersionUid == 1001)
			return SERIAL_VERSION_UID.OPEN_SERIAL_PORT_RESULTS;
		else if(serialVersionUid == 1002)
			return SERIAL_VERSION_UID.CLOSE_SERIAL_PORT_PARAMS;
		else if(serialVersionUid == 1003)
			return SERIAL_VERSION_UID.CLOSE_SERIAL_PORT_RESULTS;
		else if(serialVersionUid == 1004)
			return SERIAL_VERSION_UID.WRITE_SERIAL_PORT_PARAMS;
		else if(serialVersionUid == 1005)
			return SERIAL_VERSION_UID.WRITE_SERIAL_PORT_RESULTS;
		else if(serialVersionUid == 1006)
			return SERIAL_VERSION_UID.READ_SERIAL_PORT_PARAMS;
		else if(serialVersionUid == 1007)
			return SERIAL_VERSION_UID.READ_SERIAL_PORT_RESULTS;
		else
			return SERIAL_VERSION_UID.SERIAL_VERSION_UID_ERROR;
	}
	
}
