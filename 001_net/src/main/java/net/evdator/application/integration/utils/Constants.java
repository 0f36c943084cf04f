/*
 * Holds the integer codes shared by the integration layer: ESTATUS_DEVOLUCION statuses,
 * TODAS_PRESTACIONES groupings, PLAZO_MAX limits, order-related codes and NO_REGULARIZADO reasons.
 * The class is abstract with only static fields, so code reads them as Constants.NAME without an
 * instance.
 */
package net.evdator.application.integration.utils;

public abstract class Constants {

	/**
	 * The ESTATUS_DEVOLUCION codes run 1 through 4 in the order declared.
	 */
	public static final int ESTATUS_DEVOLUCION_REGISTRADA = 1;
	public static final int ESTATUS_DEVOLUCION_AUTORIZADA = 2;
	public static final int ESTATUS_DEVOLUCION_CANCELADA = 3;
	public static final int ESTATUS_DEVOLUCION_EJERCIDA = 4;
	
	public static final int TODAS_PRESTACIONES_SERVICIOS = 1;

	public static final int TODAS_PRESTACIONES_SERVICIOS_EXC_FOV = 2;
	
	public static final int TODAS_PRESTACIONES_SERVICIOS_SUBROG = 8;

	public static final int TODAS_PRESTACIONES_SERVICIOS_SIN_EBDI = 11;

	public static final int TIPO_PRESTAMO_ACTUAL = 14;

	public static final int NUMERO_DECIMALES = 2;

	public static final int ESTATUS_BAJA_ORDEN_DESCUENTO = 0;

	public static final int ESTATUS_ALTA_ORDEN_DESCUENTO = 1;

	/**
	 * ESTATUS_ALTA_ORDEN_DESCUENTO and ESTATUS_ACTIVA_ORDEN_DESCUENTO share the value 1, so a
	 * comparison against either matches the same records.
	 */
	public static final int ESTATUS_ACTIVA_ORDEN_DESCUENTO = 1;

	/**
	 * In each PLAZO_MAX pair the CON_PA limit is twice the SIN_PA one, and trabajadores get twice
	 * the pensionados limits: 120 against 60, 240 against 120.
	 */
	public static final int PLAZO_MAX_PENSIONADOS_CON_PA = 120;

	public static final int PLAZO_MAX_PENSIONADOS_SIN_PA = 60;

	public static final int PLAZO_MAX_TRABAJADORES_CON_PA = 240;

	public static final int PLAZO_MAX_TRABAJADORES_SIN_PA = 120;
	
	public static final int NOMBRAMIENTO_PENSIONADOS = 30;
	
	public static final int TIPO_ADICIONALES = 13;

	/**
	 * DIAS_ANIO counts a year as 360 days rather than the calendar 365 or 366.
	 */
	public static final int DIAS_ANIO = 360;
	
	public static final int CONCEPTO_ORDEN_DESCUENTO_PERSONAL = 3;
	
	public static final int CONCEPTO_ORDEN_DESCUENTO_ADICIONAL = 8;
	
	public static final int TIPO_REG_OD = 3;
	
	public static final int TIPO_OD = 1;
	
	
	public static final int FORMA_REGULARIZAR_ESPECIAL = 4;
	
	/**
	 * The ESTATUS_ALTERNO codes sit apart at 80 to 82, away from the other status groups.
	 */
	public static final int ESTATUS_ALTERNO_REGULARIZAR = 80;
	
	public static final int ESTATUS_ALTERNO_CCRG = 81;
	
	public static final int ESTATUS_ALTERNO_CCRG_REACT = 82;
		
	public static final int TIPO_PAGO_INCOBRABILIDAD = 41;
	
	/**
	 * The NO_REGULARIZADO reason codes start at 4 and go up to 15.
	 */
	public static final int NO_REGULARIZADO_CREDITOS_VIGENTES=4;
	public static final int NO_REGULARIZADO_PAGOS_PUNTUALES=5;
	public static final int NO_REGULARIZADO_DIFERIMIENTO=6;
	public static final int NO_REGULARIZADO_SALDADO=7;
	public static final int NO_REGULARIZADO_NO_PLAZA=8;
	public static final int NO_REGULARIZADO_ADICIONAL_PENSIONADO_PERSONAL_VIGENTE=9;
	public static final int NO_REGULARIZADO_CANCELADO=10;
	public static final int NO_REGULARIZADO_DEVOLUCION=11;
	public static final int NO_REGULARIZADO_INFO_NO_ACTUAL=12;
	public static final int NO_REGULARIZADO_INCAPACIDAD_PAGO=13;
	public static final int NO_REGULARIZADO_PLAZA_PENSIONADO=14;
	public static final int NO_REGULARIZADO_DSCTO_PLAZA=15;
	public static final int NO_REGULARIZADO_NO_PRESTAMOS=15;
	
	public static final int ID_TIPO_OD_ALTA = 1;
	public static final int ID_TIPO_OD_BAJA = 2;
	
	public static final int ESTATUS_OD_ACTIVA = 1;
	public static final int ESTATUS_OD_INACTIVA = 2;

}
