/*
 * Defines integer error codes as compile-time constants on an interface, so other classes can read
 * them by name or inherit them by implementing it. No logic lives here: a code only gains meaning
 * where other code pairs it with an exception or a message. Values fall into bands: 0 to 8 for
 * general failures, 100 to 103 for persistence, 501 to 510 for utilities, 2000 to 2192 for
 * business areas, and 3000 to 3061 for later business and configuration checks. Each value is a
 * constant expression, so the compiler copies it into every class that uses it, and renumbering a
 * code means recompiling those classes too.
 */
package net.evdator.application.exception;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each line repeat what Java already imposes; a line with fewer of them declares the
 * same kind of constant.
 */
public interface SiicExceptionCodes {
	
	// Errores generales o que no se tiene certeza cual es el origen del error
	public static final int CODIGO_ERROR_NO_VALIDO = 0;
	/**
	 * The general band runs from 1 to 8 after the zero value above; Java gives an unassigned int
	 * field the value zero, which equals that first constant.
	 */
	public static final int PARAMETROS_NULOS = 1;
	public static final int RUNTIME_ERROR = 2;
	/**
	 * Code 3 covers input and output failures in general, while the 500 band and the 2188 to 2191
	 * range name specific file cases such as creating, deleting, reading and writing.
	 */
	public static final int IO_EXCEPTION = 3;
	/**
	 * Codes 4 to 8 cover access checks in this order: login required, login incorrect, session
	 * required, registration required and SIIC_REGISTRATION_REQUIRED.
	 */
	public static final int LOGIN_REQUIRED = 4;
	public static final int LOGIN_INCORRECT = 5;
	public static final int SESSION_REQUIRED = 6;
	public static final int REGISTRATION_REQUIRED = 7;
	public static final int SIIC_REGISTRATION_REQUIRED = 8;
	
	/**
	 * Persistence failures take 100 to 103, one code per operation, in the order save, update,
	 * delete and read.
	 */
	public static final int SAVE_ERROR = 100;
	public static final int UPDATE_ERROR = 101;
	public static final int DELETE_ERROR = 102;
	public static final int READ_ERROR = 103;		
	
	// UTILS
	
	public static final int PROPERTIES_EXCEPTION = 501;
	/**
	 * Utility codes run from 501 to 510 without a gap and report failures with properties,
	 * directories, formats and files, plus value checks.
	 */
	public static final int CREAR_DIRECTORIO_EXCEPTION = 502;
	public static final int FORMATO_EXCEPTION = 503;
	public static final int BORRAR_ARCHIVO_EXCEPTION = 504;
	public static final int CREAR_ARCHIVO_EXCEPTION = 505;
	/**
	 * Codes 506, 507 and 508 are the three value checks, for a negative value, a null value and an
	 * empty value.
	 */
	public static final int VALOR_NEGATIVO = 506;	
	public static final int VALOR_NULO = 507;
	public static final int VALOR_VACIO = 508;
	public static final int LEER_ARCHIVO_EXCEPTION = 509;
	/**
	 * The utility band ends at 510 and the next assigned value is 2000, so codes 511 to 1999 are
	 * not assigned in this interface.
	 */
	public static final int ARCHIVO__NO_EXISTE_EXCEPTION = 510;
	
	// TODO errores para orden de descuento
	
	public static final int ENTEROS_DE_TESORERIA_VACIA = 2000;
	/**
	 * Codes 2001 to 2014 follow the constant above without gaps and concern discount orders and
	 * returns: empty lists, failed cancellations, updates, registration and authorization, invalid
	 * statuses and budget checks.
	 */
	public static final int ORDENES_DESCUENTO_VACIA = 2001;
	public static final int ORDENES_ARCHIVO_VACIO_EXCEPTION = 2002;
	public static final int ORDEN_CAMPOS_ARCHIVO_VACIO_EXCEPTION = 2003;
	public static final int CREAR_ARCHIVO_ALTA_BAJA_EXCEPTION = 2004;
	public static final int ERROR_CANCELAR_DEVOLUCION_EJERCIDA = 2005;
	public static final int ERROR_CANCELAR_TODAS_DEVOLUCIONES = 2006;
	public static final int LISTA_DEVOLUCIONES_VACIA = 2007;
	public static final int ESTATUS_DEVOLUCION_NO_VALIDO = 2008;
	public static final int DEVOLUCION_NO_VALIDA = 2009;
	public static final int ERROR_ACTUALIZAR_TODAS_DEVOLUCIONES = 2010;
	public static final int PRESUPUESTO_SOBREPASA_PROYECCION = 2011;
	public static final int ERROR_REGISTRAR_DEVOLUCION = 2012;
	public static final int ERROR_PRESUPUESTO_INSUFICIENTE = 2013;
	public static final int ERROR_AUTORIZAR_TODAS_DEVOLUCIONES = 2014;
	
	public static final int CAPITAL_VALOR_NO_VALIDO = 2016;	
	
	public static final int FACTURAS_REALES_PARA_ENTEROS_DE_TESORERIA_VACIA = 2015;
	
	public static final int MONTO_INVALIDO = 2016;
	
	/**
	 * Codes 2017 to 2021 run consecutively and reject a rate, a date, a loan number, a payment or
	 * a credit.
	 */
	public static final int TASA_NO_APLICABLE = 2017;
	public static final int FECHA_NO_VALIDA = 2018;
	
	public static final int NUM_PRES_NO_APLICABLE = 2019;
	
	public static final int PAGO_NO_REALIZADO = 2020;
	public static final int CREDITO_NO_APLICABLE = 2021;

	// TODO al actualizar estatus del prestamo
	public static final int ERROR_ESTATUS  = 2022;

	public static final int ERROR_PRESTAMO = 2023;	

	public static final int CREDITO_OTORGADO_VACIO = 2024;

	/**
	 * Codes 2025 and 2026 form a pair of value checks, one on a loan number and one on a status
	 * value.
	 */
	public static final int NUMERO_PRESTAMO_VALOR_NO_VALIDO = 2025;
	
	// TODO al actualizar estatus del prestamo
	public static final int ESTATUS_VALOR_NO_VALIDO = 2026;
	
	// TODO al actualizar estatus del prestamo ya existen ordenes de descuento relacionadas con el prestamo.
	public static final int LISTA_ESTATUS_PRESTAMO_VACIA = 2027;
	
	// TODO al actualizar estatus del prestamo hubo alguna falla al actualizar.
	public static final int ERROR_ACTUALIZAR_ESTATUS_PRESTAMO = 2028;
	
	// TODO al actualizar estatus prestamo alt hubo alguna falla al actualizar.
	public static final int LISTA_ESTATUS_PRESTAMO_ALT_VACIA = 2029;
	
	// TODO al actualizar estatus del prestamo_alt hubo alguna falla al actualizar.
	public static final int ERROR_ACTUALIZAR_ESTATUS_PRESTAMO_ALT = 2030;
	
	// TODO al consultar los estatus del prestamo al recuperar el catalogo	
	public static final int LISTA_CATALOGO_ESTATUS_PRESTAMO_VACIA = 2031;
	
	// TODO al actualizar los datos bancarios de la cuenta	
	public static final int UPDATE_CUENTA_BANCARIA_EXCEPTION = 2032;	
	
	// TODO datos personales vacíos	
	public static final int LISTA_DE_DATOS_PERSONALES_VACIA = 2033;	
	
	// TODO al realizar alguna busqueda del personal en base a alguna métrica.
	public static final int ERROR_BUSQUEDA_PERSONAL = 2034;
	
	// TODO cancelar todos los prestamos resultan en error
	public static final int ERROR_CANCELAR_TODOS_PRESTAMOS = 2035;
	
	// TODO obtener todos los créditos otorgados resulta en error

	public static final int ERROR_OBTENER_CREDITOS = 2036;
	
	// TODO obtener el motivo de cancelacion de prestamo

	public static final int ERROR_OBTENER_MOTIVO_CANCELACION_PRESTAMO = 2037;
	
	// TODO obtener una lista de prestamos vacia
	public static final int ERROR_LISTA_PRESTAMOS_VACIA = 2038;
	
	// TODO ERROR AL CREDITO SOLICITADO 
	public static final int ERROR_OBTENER_CREDITO_SOLICITADO = 2039;
	
	// TODO ERROR AL BUSCAR SOLICITUD
	public static final int ERROR_BUSCAR_SOLICITUD = 2040;
	
	// TODO ERROR AL BUSCAR SOLICITUD CREDITO
	public static final int ERROR_BUSCAR_SOLICITUD_CREDITO = 2041;
	
	// TODO ERROR AL CONSULTAR DERECHOHABIENTE POR RFC
	public static final int ERROR_OBTENER_DERECHO_HABIENTE_POR_RFC = 2042;
	
	// TODO ERROR AL BUSCAR CREDITO OTORGADO 
	public static final int ERROR_OBTENER_CREDITO_OTORGADO = 2043;
	
	// TODO ERROR AL OBTENER FORMA DE RELIQUIDAR
	public static final int ERROR_OBTENER_FORMARELIQUIDAR = 2044;
	
	// TODO ARCHIVO DE LOTE INVALIDO
	public static final int ARCHIVO_LOTE_INVALIDO = 2045;
	
	/**
	 * TIPO_PROCESO_ERROR takes 2046, between the batch file checks at 2045 and 2047.
	 */
	public static final int TIPO_PROCESO_ERROR = 2046;
	
	//ARCHIVO_LOTE_CORRUPTO
	public static final int ARCHIVO_LOTE_CORRUPTO = 2047;
	
	//CONSULTA_INVALIDA
	public static final int CONSULTA_INVALIDA = 2048;
	
	//DERECHOHABIENTE_NO_ENCONTRADO
	public static final int DERECHOHABIENTE_NO_ENCONTRADO = 2049;
	
		//LISTA_CAT_TIPO_PRESTAMO_VACIA
	public static final int LISTA_CAT_TIPO_PRESTAMO_VACIA = 2050;
	
		//LISTA_RADICACION_VACIA
	public static final int LISTA_RADICACION_VACIA = 2051;
	
		//LISTA_PROY_DEV_MAYOR_A_DEV
	public static final int LISTA_PROY_DEV_VACIA = 2052;
	
	//PAGOS
	public static final int INCORPORAR_PAGO_NUMPRESTAMO_NO_ENCONTRADO = 2053;
	/**
	 * With the constant above, codes 2053 to 2059 report why incorporating a payment failed: loan
	 * number or payment form not found, a database failure, a start or end fortnight in error, or
	 * a payroll payment that already exists.
	 */
	public static final int INCORPORAR_PAGO_FORMAPAGO_NO_ENCONTRADO = 2054;
	public static final int INCORPORAR_PAGO_FALLA_INCORPORAR_A_BD = 2055;
	public static final int INCORPORAR_PAGO_PAGO_MANTENIMIENTO_PAGOS = 2056;
	public static final int INCORPORAR_PAGO_PAGO_QUINCENA_INICIO_ERRONEA = 2057;
	public static final int INCORPORAR_PAGO_PAGO_QUINCENA_FIN_ERRONEA = 2058;
	public static final int INCORPORAR_PAGO_YA_EXISTE_PAGO_NOMINA = 2059;
	/**
	 * Codes 2060 to 2063 report failures while moving or individualizing payments, such as a
	 * missing balance or a missing loan.
	 */
	public static final int MOVIMIENTO_PAGOS_NO_SE_ENCONTRO_SALDO = 2060;
	public static final int MOVIMIENTO_PAGOS_NO_SE_EFECTUO_DIFERENCIA_TESORERIA = 2061;
	public static final int MOVIMIENTO_PAGOS_GENERICO_INDIVIDUALIZAR_PAGOS= 2062;
	public static final int MOVIMIENTO_PAGOS_NO_SE_ENCONTRO_PRESTAMO_A_INDIVIDUALIZAR_PAGOS= 2063;

	/**
	 * Code 2064 is the generic case in the payments group, used when a payment is not incorporated
	 * and no narrower code from 2053 to 2063 is chosen.
	 */
	public static final int INCORPORAR_PAGO_GENERICO_NO_INCORPORADO = 2064;
	
	//PRESTAMOS FRAUDULENTOS
	public static final int PRESTAMO_FRAUDULENTO_NUM_PRESTAMO_NO_ENCONTRADO = 2065;
	/**
	 * With 2065 above, codes up to 2068 cover the fraudulent loan checks: loan number not found,
	 * institutional account not found, credit not assigned to anyone and no responsible assigned.
	 */
	public static final int PRESTAMO_FRAUDULENTO_CUENTA_INSTITUCIONAL_NO_ENCONTRADA = 2066;
	public static final int PRESTAMO_FRAUDULENTO_CREDITO_NO_ASIGNADO_A_NADIE = 2067;
	public static final int PRESTAMO_FRAUDULENTO_RESPONSABLE_NO_ASIGNADO = 2068;
	

	//CRÉDITOS HIPOTECARIOS - ARCHIVO DE EXCEL
	public static final int CREDITOS_HIPOTECARIOS_NO_SE_ENCONTRO_EXCEL = 2069;
	/**
	 * With 2069 above, codes 2070 and 2071 report spreadsheet input that does not follow the
	 * expected layout or is not a spreadsheet at all.
	 */
	public static final int CREDITOS_HIPOTECARIOS_EXCEL_SIN_ESTANDAR = 2070;	
	public static final int CREDITOS_HIPOTECARIOS_NO_ES_EXCEL = 2071;	
	
	//CCRG 
	public static final int CCRG_EMAIL_DESTINO_INVALIDO = 2072;
	
	//TABLERO DE CONTROL GENERICO
	public static final int TABLERO_CONTROL_GENERICO_NO_SE_PUEDE_DESPLEGAR_TABLERO = 2073;
	
	//AnalisisCreditico
	public static final int ANALISIS_CREDITICIO_IMPOSIBLE_CALCULAR_RIESGO = 2074;

	//LISTA_PROY_DEV_MAYOR_A_DEV
	public static final int LISTA_PROY_DEV_VACIA24 = 2075;
	
	// TODO LISTA DE DISPONIBLES Y PPROYECCION
	public static final int LISTA_PROY_DEV_VACIA25 = 2076;
	
	// TODO CREDITOS MENOR A PROYECCION
	public static final int LISTA_PROY_DEV_VACIA26 = 2077;
	
	// TODO LISTA DE DISPONIBLES Y PPROYECCION RELIQUIDAR
	public static final int LISTA_PROY_DEV_VACIA27 = 2078;
	
	// TODO LISTA MENOR A DEV O IMP INICIAL
	public static final int LISTA_PROY_DEV_VACIA28 = 2079;
	
	/**
	 * The numeric suffix on these LISTA_PROY_DEV_VACIA names is not the code; for suffixes 24 to
	 * 32 the value is 2051 plus the suffix, so suffix 29 gives 2080 and suffix 32 gives 2083.
	 */
	public static final int LISTA_PROY_DEV_VACIA29 = 2080;
	
	public static final int LISTA_PROY_DEV_VACIA30 = 2081;
	
	public static final int LISTA_PROY_DEV_VACIA31 = 2082;
	
	public static final int LISTA_PROY_DEV_VACIA32 = 2083;
	
	//RADICACION (CREDITOSSOLICITUD)
	public static final int RADICACION_SOLICITADA_VACIA = 2084;
	
	//REGULARIZACIÓN
	public static final int LISTA_CALCULOREGULARIZACIONVO_VACIA = 2085;
	/**
	 * With 2085 above, codes up to 2098 form the regularization group; 2086, 2087, 2089, 2095 and
	 * 2096 signal a required value that was absent, and the rest report empty lists or values,
	 * failed saves or a general regularization error.
	 */
	public static final int CALCULOREGULARIZACIONVO_REQUIRED = 2086;
	public static final int NUMISSSTE_REQUIRED = 2087;
	public static final int LISTA_CREDITO_OTORGADO_VACIA = 2088;
	public static final int FECHA_REQUIRED = 2089;
	public static final int LISTA_TAPLAZAS_VACIA = 2090;
	public static final int TAPLAZA_VACIA = 2091;
	public static final int LISTA_DEDUCCIONES_VACIA = 2092;
	public static final int ERROR_GUARDAR_NUEVASCONDICIONES = 2093;
	public static final int ERROR_GUARDAR_REGULARIZACIONFALLIDA = 2094;
	public static final int CATPARAMETROSOT_REQUIRED = 2095;
	public static final int CATPARGENERAL_REQUIRED = 2096;
	public static final int ERROR_REGULARIZACION = 2097;
	public static final int LISTA_CREDITOS_VACIA = 2098;

	
	
	public static final int ERROR_CONSULTARCANDIDATOS = 2099;
	public static final int LISTA_CATALOGO_ESTATUS_PRES_VACIO = 2100;
	
	//DOCUMENTOS
	public static final int DESPACHO_EXTERNO_NULO = 2101;
	/**
	 * With DESPACHO_EXTERNO_NULO at 2101, codes up to 2114 cover document handling: uploading and
	 * saving files, status changes, cancelling, reissuing, restoring, delivering, registering,
	 * logging and printing single documents or batches.
	 */
	public static final int ERROR_SUBIR_EXPEDIENTE_DE = 2102;
	public static final int ERROR_SAVE_EXPEDIENTE = 2103;
	public static final int ERROR_CAMBIAR_ESTATUS_DOCUMENTO = 2104;
	public static final int CANCELAR_DOCUMENTO_EXCEPTION = 2105;
	public static final int REEXPEDIR_DOCUMENTO_EXCEPTION = 2106;
	public static final int RESTAURAR_DOCUMENTO_EXCEPTION = 2107;
	public static final int ENTREGAR_DOCUMENTO_EXCEPTION = 2108;
	public static final int REGISTRAR_DOCUMENTO_EXCEPTION = 2109;
	public static final int REGISTRAR_BITACORA_DOCUMENTO_EXCEPTION = 2110;
	public static final int IMPRIMIR_DOCUMENTO_EXCEPTION = 2111;
	public static final int IMPRIMIR_LOTE_DOCUMENTO_EXCEPTION = 2112;
	public static final int LISTA_DOCUMENTO_VACIA = 2113;
	public static final int REIMPRIMIR_LOTE_DOCUMENTO_EXCEPTION = 2114;
	
	public static final int PREPARAR_REPORTE_EXCEPTION = 2115;
	
	/**
	 * Codes 2116 to 2119 reject an action on a document that was already printed or issued, a new
	 * status that is not valid, or a user without authorization.
	 */
	public static final int DOCUMENTO_YA_IMPRESO = 2116;
	public static final int DOCUMENTO_YA_EMITIDO = 2117;
	public static final int ESTATUS_NUEVO_NO_VALIDO = 2118;
	public static final int USUARIO_NO_AUTORIZADO = 2119;
	

	/**
	 * Codes 2120 to 2126 cover validity checks on returns, granted credits and documents, plus
	 * failed lookups of a delegation or a return.
	 */
	public static final int DEVOLUCION_NO_VIGENTE = 2120;
	public static final int CREDITO_OTORGADO_NO_VIGENTE = 2121;
	public static final int DOCUMENTO_SIN_DEVOLUCION = 2122;
	public static final int DOCUMENTO_NO_VALIDO = 2123;
	public static final int LISTA_NUMERO_PRESTAMOS_VACIA = 2124;
	public static final int ERROR_OBTENER_DELEGACION = 2125;
	public static final int ERROR_OBTENER_DEVOLUCION = 2126;
	
	/**
	 * Codes 2127 to 2130 each report an empty list of a different kind of record.
	 */
	public static final int LISTA_VACIA_RECHAZOS = 2127;
	public static final int LISTA_VACIA_VARIABLES = 2128;
	public static final int LISTA_VACIA_SOLICITUDES = 2129;
	
	public static final int LISTA_VACIA_ORDENES_DESCUENTO = 2130;
	/**
	 * Codes 2131 and 2132 separate a projection that is too small from a projection of exactly
	 * zero.
	 */
	public static final int ERROR_PROYECCION_INSUFICIENTE = 2131;
	public static final int ERROR_PROYECCION_CERO = 2132;
	
	public static final int LISTA_CAT_ESTATUS_DEV = 2133;
	public static final int ERROR_UPDATE_MONTODEVOLUCION = 2134;
	public static final int ERROR_UPDATE_AUTORIZAR_DEV = 2135;
	
	//RELIQUIDACION
	public static final int ERROR_GENERAR_CITATORIO = 2136;
	/**
	 * With 2136 above, codes up to 2141 cover building a summons and fetching the pensioners,
	 * credits and rights holders it needs, plus the account statement list.
	 */
	public static final int ERROR_OBTENER_PENSIONADO_CITATORIO = 2137;
	public static final int ERROR_OBTENER_CREDITO_CITATORIO = 2138;	
	public static final int ERROR_OBTENER_LISTA_DERECHOHABIENTE_CITATORIO = 2139;
	public static final int ERROR_OBTENER_LISTA_PENSIONADOS_CITATORIO = 2140;
	public static final int ERROR_LISTA_EDOCUENTA = 2141;
	
	public static final int ERROR_CONSULTA_PROVEEDOR = 2142;
	public static final int ERROR_ALTA_PROVEEDOR = 2143;
	
	//CREDITOHISTORICO
	public static final int ERROR_COSNULTA_CREDITOHISTORICO = 2144;
	
	public static final int SERVICE_NOT_REGISTERED = 2145;
	
    /**
     * Value 2146 is not assigned; numbering resumes at 2147 after SERVICE_NOT_REGISTERED at 2145.
     */
    public static final int ACTIVIDAD_ALREADY_ASSIGNED_EXCEPTION = 2147;
    public static final int LISTA_PAGOS_FOPIS_VACIA = 2148;
    public static final int SALDO_NO_EXISTE_PARA_NUM_RENRIVAN = 2149;
    public static final int SAVE_CAL_DEP_FAIL = 2150;
    public static final int SAVE_CAL_DEP_DETAIL_FAIL = 2151;
    public static final int ERROR_PROYECCION_FUTURA = 2152;

    //CAPACIDAD DE PAGO
    public static final int ERROR_CAPACIDAD_PAGO = 2153;
    /**
     * Payment capacity failures are split in two: 2153 for the plain check and 2154 for the check
     * during reliquidation.
     */
    public static final int ERROR_CAPACIDAD_PAGO_RELIQUIDACION = 2154;
    
    public static final int OBTENER_RAMO_PAGADURIA = 2155;
    
    public static final int ERROR_RELIQUIDACION = 2156;
    
    /**
     * Codes 2157 to 2160 report failures loading catalogues, and 2161 and 2162 report failed saves
     * of a balance and a granted credit.
     */
    public static final int ERROR_CAT_TIPO_PRESTAMO = 2157;
    public static final int ERROR_CAT_OFICINA = 2158;
    public static final int ERROR_CAT_DELEGACION = 2159;
    public static final int ERROR_CAT_UNIDAD_ADMIN = 2160;
    public static final int ERROR_SAVE_SALDO = 2161;
    public static final int ERROR_SAVE_CREDITO_OTORGADO = 2162;
    /**
     * Codes 2163 to 2165 report an empty catalogue, an empty list of payment forms and an empty
     * balance.
     */
    public static final int LISTA_VACIA_CAT_TIPOPAGOCAJA = 2163;
    public static final int LISTA_VACIA_FORMA_PAGO = 2164;
    public static final int SALDO_VACIO = 2165;
    public static final int ERROR_ESTATUSOD = 2166;
    
    /**
     * Codes 2167 to 2169 each report an empty list for an OD catalogue: type, record type and
     * concept.
     */
    public static final int LISTA_VACIA_TIPOOD = 2167;
    public static final int LISTA_VACIA_TIPOREGISTRO_OD = 2168;
    public static final int LISTA_VACIA_CONCEPTO_OD = 2169;
    
    public static final int LISTA_ACREDITADO_TESORERIA_VACIA = 2070;

    public static final int LISTA_GLOBAL_TESORERIA_VACIA = 2071;
    
    public static final int NO_HAY_DOCUMENTO_CANCELADO = 2172;
    public static final int ERROR_CAT_ACTIVIDAD = 2172;
    
    public static final int ERROR_RESPONSABLES_RAMOPAG_CARGANOM = 2173;
    
    public static final int ERROR_SAVE_RESPONSABLES_RAMOPAG_CARGANOM = 2174;
    
    /**
     * Codes 2175 to 2180 concern email: the subject, the properties file, empty recipient lists in
     * general and for managers, a report, and the sending itself.
     */
    public static final int ERROR_TEMA_EMAIL = 2175;
    
    public static final int ERROR_ARCHIVO_PROPIEDADES = 2176;
    
    public static final int ERROR_LISTA_CORREOS_VACIA = 2177;
    public static final int ERROR_LISTA_CORREOS_VACIA_JEFES = 2178;
    
    public static final int ERROR_REPORTE_OFICIO_QUINCENAVENCIDA = 2179;
    
    public static final int ERROR_ENVIO_EMAIL = 2180;
    
    public static final int LISTA_USUARIOS_DELEG_VACIA = 2181;
    
    public static final int ERROR_SAVE_TABLEROCTRL_DEL = 2182;
    public static final int ERROR_SAVE_TABLEROCTRL_DEPEND = 2183;
   
    //TESORERIA
    public static final int PRESTAMO_CANCELADO = 2184;
    public static final int CREDITO_NOT_FOUND = 2184;
    
    public static final int DERECHOHABIENTE_DESTINO_NOT_FOUND = 2185;
    
    public static final int CUENTA_NOT_FOUND = 2186;
    
    public static final int NUM_DOCUMENTO_EXISTE = 2187;
    
    public static final int TBLR_CTRL_ERROR = 2188;
    
    public static final int GENERIC_FILE_NOT_FOUND = 2188;
	/**
	 * With 2188 above, codes up to 2191 name generic file outcomes: not found, cannot read, cannot
	 * write and a general input or output error; 2192 reports an interrupted thread.
	 */
	public static final int GENERIC_FILE_CANNOT_READ = 2189;
	public static final int GENERIC_FILE_CANNOT_WRITE = 2190;
	public static final int GENERIC_FILE_IO_ERROR = 2191;
	public static final int THREAD_INTERRUPTED_ERROR = 2192;
	
	/**
	 * Code 3000 opens the last band and reports that no connection was found; it is kept apart
	 * from IO_EXCEPTION at 3.
	 */
	public static final int NO_CONNECTION_FOUND = 3000;

	/**
	 * Codes 3001 to 3003 signal required data that was absent, and 3004 and 3005 do the same for
	 * the name and format of a report.
	 */
	public static final int CREDITO_OTORGADO_REQUIRED = 3001;
	public static final int GENERAL_DATA_REQUIRED = 3002;
	public static final int NOMBRE_SOLICITANTE_REQUIRED = 3003;
	
	public static final int REPORT_NAME_REQUIRED = 3004;
	public static final int REPORT_FORMAT_REQUIRED = 3005;
	public static final int ERROR_PROCESAR_CONCILIACION = 3006;
	public static final int ERROR_CONSULTA_CREDITO_HISTORICO = 3007;
	
	public static final int ERROR_ACTUALIZAR_CREDITO_OTORGADO = 3008;
	
	
    // TODO Error al consultar al sstesol
    public static final int ERROR_LISTA_VACIA_FACTOR_EXTERNO = 3009;
    
    /**
     * Codes 3010 and 3011 signal that a required properties file was absent, one for reports and
     * one for services.
     */
    public static final int REPORT_PROPERTIES_FILE_REQUIRED = 3010;
    public static final int SERVICES_PROPERTIES_FILE_REQUIRED = 3011;
    
    public static final int LISTA_PROYECCION_REGUL_VACIA = 3012;
    
   
    // Regularizacion de Prestamos
    public static final int LISTA_REGULARIZACION_VACIA = 3013;
    	/**
    	 * With 3013 above, codes up to 3015 each report an empty list: regularization, payroll and
    	 * loan payments.
    	 */
    	public static final int LISTA_NOMINA_VACIA = 3014;
        
    public static final int LISTA_PAGO_PRESTAMO_VACIA = 3015;
    
    /**
     * Codes 3016 to 3019 reject input that does not match: a loan number that differs, a report
     * with no data, an empty year and fortnight, and an entity id of zero.
     */
    public static final int NUMERO_PRESTAMO_NO_COINCIDE = 3016;
    
    public static final int REPORT_NO_DATA_FOUND = 3017;
    
    public static final int EMPTY_ANIO_QUINCENA = 3018;
    
    public static final int ID_CERO_ENTIDAD_FEDERATIVA = 3019;
    
    /**
     * Codes 3020 to 3029 each stand for one failed eligibility or granting rule: seniority,
     * matching RENRIVAN number, special-credit maximum, origin position, modality, budget, payment
     * capacity. A rejection can then report the exact rule.
     */
    public static final int ERROR_NO_CUMPLE_ANTIGUEDAD = 3020;
    public static final int ERROR_IGUALDAD_NUMISSSTE = 3021;
    public static final int ERROR_MAXIMO_CREDITOS_ESPECIALES = 3022;
    public static final int ERROR_CONDICIONES_DAFNIFICADOS = 3023;
    public static final int ERROR_PLAZA_ORIGEN = 3024;
    public static final int ERROR_MODALIDAD_RAMO = 3025;
    public static final int ERROR_NO_SE_CUENTA_CON_PRESUPUESTO = 3026;
    public static final int ERROR_NO_SE_OTORGO_CREDITO = 3027;
    public static final int ERROR_NO_CUENTA_CON_CAPACIDAD_PAGO = 3028;
    public static final int NO_SE_PUDO_AFECTAR_EL_PRESUPUESTO = 3029;
    /**
     * Codes 3030 to 3036 continue the granting checks past 3029, covering pending loans, empty
     * position lists, missing prerequisites, missing request data, failed saves, a null field and
     * an incorrect parameter table.
     */
    public static final int TIENE_PRESTAMOS_AUN_CONCCRG = 3030;
    public static final int LISTA_PLAZAS_CREDITOSSOL_VACIA = 3031;
    public static final int SIN_REQUISITOS_PREVIOS_PARA_OTORGAMIENTO = 3032;
    public static final int NO_EXISTEINFO_DEL_CREDITOSOL = 3033;
    public static final int ERROR_AL_GUARDAR_DATOS = 3034;
    public static final int AFECTACION_CAMPO_NULO_OTORGAMIENTO = 3035;
    public static final int TABLA_PARAMETROS_INCORRECTA = 3036;
    
    /**
     * An inspected credit can be incomplete in two ways, each with its own code: 3037 for the
     * balance and 3038 for the date.
     */
    public static final int CREDITO_INSPECCIONADO_INCOMPLETO_SALDO = 3037;
    public static final int CREDITO_INSPECCIONADO_INCOMPLETO_FECHA = 3038;
    
    public static final int NO_SE_ENCONTRO_CIFRAS_PARA_DEDUCCIONES = 3039;

    public static final int NO_HAY_PLAZO_DEFINIDO_PARA_CONDICIONES_OFRECIDAS= 3040;
    
    /**
     * Codes 3041 to 3046 reject a request when personal data is not found, the loan is only for
     * pensioners, a credit is already in process, the folio is not valid, or renewal is blocked by
     * term or by debt.
     */
    public static final int DATOS_PERSONALES_NO_ENCONTRADOS = 3041;
    public static final int PRESTAMO_UNICAMENTE_PARA_PENSIONADOS= 3042;
    public static final int CREDITO_EN_TRAMITE= 3043;
    public static final int FOLIO_NO_VALIDO= 3044;
    public static final int NO_SE_PUEDE_RENOVAR_POR_PLAZO= 3045;
    public static final int NO_SE_PUEDE_RENOVAR_POR_ADEUDO= 3046;
    
    public static final int LOQUESEA9= 3047;
    public static final int LOQUESEA10= 3048;
     
    /**
     * Codes 3049 to 3056 concern discount orders: invalid dates and data in a package, no order in
     * force, an order not saved, a request below the minimum amount, and empty start or calendar
     * dates.
     */
    public static final int FECHA_INVALIDA_DESC_PAQUUETE_OD= 3049;
    public static final int DATOS_INVALIDOS_DESC_PAQUUETE_OD= 3050;
    public static final int NO_HAY_ORDEN_DESCUENTO_VIGENTE= 3051;
    public static final int NO_SE_GUARDO_LA_ORDEN_DE_DESCUENTO= 3052;
    public static final int NO_PUEDE_SOLICITAR_MENOS_DEL_MONTO_MINIMO= 3053;
    public static final int LA_ORDEN_DE_DESCUENTO_YA_SE_ENCUENTRA_RECHAZADA= 3057;
    public static final int FECHA_INICIO_VACIA= 3054;
    //TESORERÍA
    public static final int FECHA_VACIA_CAL_ANUAL_OD= 3055;
    //ODT
    public static final int FECHA_INVALIDA_OD= 3056;
    public static final int ORDENES_DESCUENTO_INVALIDAS = 3057;
    //DELEGACION INHABILITADA
    public static final int DELEGACION_INHABILITADA = 3058;
    /**
     * OD_SIN_DATOS at 3059 and the two codes after it close the list; 3061 is the highest value
     * assigned in this interface.
     */
    public static final int OD_SIN_DATOS= 3059;
    
    public static final int NO_EXISTEN_DEV_PERSONALES_ADICIONALES= 3060;
    public static final int NO_EXISTEN_FUNCIONARIOS_PUESTO= 3061;
}
