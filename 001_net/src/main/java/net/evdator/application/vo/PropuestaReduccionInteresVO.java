/*
 * Carries a proposal's figures as a mutable Serializable bean. These are identifiers such as
 * nombre, numeroPrestamo and rfc; accrued and suspension interest with their iva; parallel
 * interes, iva, reduccion and total amounts from UnPago through SeisMeses; summary balances; and
 * integer selectors. Values are only stored and returned, and no method computes, validates or
 * cross-checks any of them, so whoever fills the object keeps them consistent. Both constructors
 * fill every scalar field, while the CalendarioReduccionInteresesVO list and the Saldo entity
 * begin null and are attached afterwards through their setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.Saldo;

/**
 * Every field is a wrapper or reference type, so a setter or the full constructor can leave any of
 * them null, and unboxing a null Double or Integer in arithmetic throws NullPointerException. Java
 * serialization of an instance holding saldoAct or list elements succeeds only if those objects
 * are themselves serializable.
 */
public class PropuestaReduccionInteresVO  implements Serializable{
	
	/**
	 * nombre, numeroCuenta, rfc and tipoPrestamo start as empty strings rather than null under the
	 * no-arg constructor, but the full constructor and the setters store whatever is passed, null
	 * included.
	 */
	private String nombre;
	/**
	 * Held as a Double, so text built from it follows Double.toString: 12345 prints as 12345.0,
	 * and from 10,000,000 upward it turns to exponent form, e.g. 12345678 prints as 1.2345678E7.
	 */
	private Double numeroPrestamo;
	private String numeroCuenta;
	private String rfc;
	/**
	 * Amounts and rates are binary floating point and this class applies no rounding for display
	 * or comparison; for example 0.1 + 0.2 yields 0.30000000000000004.
	 */
	private Double importe;
	private String tipoPrestamo;
	private Double tasa;
	private Double importePrestamo;
	/**
	 * Stored independently of ivaCausadoInteresNormalDevengado; setting one never changes the
	 * other, and neither is derived from importePrestamo or tasa here.
	 */
	private Double interesDevengadoPlazoEstablecido;
	private Double ivaCausadoInteresNormalDevengado;
	/**
	 * interesesSuspensionPagos and ivaInteresSuspensionPagos are likewise two separate values with
	 * no link enforced between them.
	 */
	private Double interesesSuspensionPagos;
	private Double ivaInteresSuspensionPagos;
	/**
	 * pagosEfectuados is a Double rather than an integer type, and like montoAdeudoQuincena it
	 * defaults to 0.0 and accepts any value, negative included.
	 */
	private Double pagosEfectuados;
	private Double montoAdeudoQuincena;
	/**
	 * interes, iva, reduccion and total each come as seven parallel fields in the same order,
	 * UnPago, then UnMes through SeisMeses. Code that reads one period across the groups must pair
	 * fields with the same suffix, since no array or map ties them together.
	 */
	private Double interesUnPago;
	private Double interesUnMes;
	private Double interesDosMeses;
	private Double interesTresMeses;
	private Double interesCuatroMeses;
	private Double interesCincoMeses;
	private Double interesSeisMeses;
	/**
	 * The iva group is not computed from the interes group; a change to interesTresMeses leaves
	 * ivaTresMeses as it was.
	 */
	private Double ivaUnPago;
	private Double ivaUnMes;
	private Double ivaDosMeses;
	private Double ivaTresMeses;
	private Double ivaCuatroMeses;
	private Double ivaCincoMeses;
	private Double ivaSeisMeses;
	/**
	 * Reduction amounts are kept as given; the class neither subtracts them from anything nor
	 * checks their sign.
	 */
	private Double reduccionUnPago;
	private Double reduccionUnMes;
	private Double reduccionDosMeses;
	private Double reduccionTresMeses;
	private Double reduccionCuatroMeses;
	private Double reduccionCincoMeses;
	private Double reduccionSeisMeses;
	/**
	 * Each total holds only its last set value; after a component such as reduccionCincoMeses
	 * changes, totalCincoMeses keeps its earlier value until it is set again.
	 */
	private Double totalUnPago;
	private Double totalUnMes;
	private Double totalDosMeses;
	private Double totalTresMeses;
	private Double totalCuatroMeses;
	private Double totalCincoMeses;
	private Double totalSeisMeses;
	/**
	 * pagoOriginalAlCorriente is independent of the two pagoReduccionPonerse fields, and the class
	 * offers no comparison between them.
	 */
	private Double pagoOriginalAlCorriente;
	/**
	 * The 85 in these names is not applied anywhere in this class; both fields store whatever
	 * number the caller supplies.
	 */
	private Double reduccion85InteresSuspensionPago;
	private Double reduccion85IvaSuspensionPago;
	/**
	 * adeudoTotal is not summed from the other amounts and does not update when they change.
	 */
	private Double adeudoTotal;
	private Double reduccionInteresIvaSuspensionPago;
	/**
	 * pagoReduccionPonerseCorriente and pagoReduccionPonerseAlCorriente are two distinct fields
	 * with their own accessors and constructor parameters, so a value set through one is never
	 * seen through the other.
	 */
	private Double pagoReduccionPonerseCorriente;
	private Double pagoReduccionPonerseAlCorriente;
	/**
	 * saldoRegularizar, saldo and the saldoAct entity below are three unrelated slots; setSaldo
	 * stores a Double and never touches saldoAct.
	 */
	private Double saldoRegularizar;
	private Double saldo;
	/**
	 * descuento is stored as given and is not applied to any amount in this class.
	 */
	private Double descuento;
	/**
	 * plazo, mesInicio and mesFin have no range checks, and nothing enforces that mesInicio does
	 * not exceed mesFin or that their span matches plazo.
	 */
	private Integer plazo;
	private Integer mesInicio;
	private Integer mesFin;
	
	/**
	 * opcionReporte and tipoPropuesta are bare Integers with no constants or validation here; the
	 * no-arg constructor sets both to 0.
	 */
	private Integer opcionReporte;
	private Integer tipoPropuesta;

	/**
	 * Neither constructor creates this list, so getPropuestaReduccion returns null until
	 * setPropuestaReduccion is called, and iterating it before then throws NullPointerException.
	 */
	private List<CalendarioReduccionInteresesVO> propuestaReduccion;
	
	/**
	 * Like the list, saldoAct is not set by either constructor and stays null until setSaldoAct is
	 * called.
	 */
	private Saldo saldoAct;
	
	/**
	 * A fresh instance returns 0.0 from every Double getter, 0 from every Integer getter and an
	 * empty string from every String getter, so scalar reads cannot meet null until something sets
	 * one.
	 */
	public PropuestaReduccionInteresVO(){		
		this.nombre= ""; 
		this.numeroPrestamo = 0.0;
		this.numeroCuenta ="";
		this.rfc ="";
		this.importe =  0.0;
		this.tipoPrestamo ="";
		this.tasa =  0.0;
		this.importePrestamo =  0.0;
		this.interesDevengadoPlazoEstablecido =  0.0;
		this.ivaCausadoInteresNormalDevengado =  0.0;
		this.interesesSuspensionPagos =  0.0;
		this.ivaInteresSuspensionPagos =  0.0;
		this.pagosEfectuados =  0.0;
		this.montoAdeudoQuincena =  0.0;
		this.interesUnPago =  0.0;
		this.interesUnMes =  0.0;
		this.interesDosMeses =  0.0;
		this.interesTresMeses =  0.0;
		this.interesCuatroMeses =  0.0;
		this.interesCincoMeses =  0.0;
		this.interesSeisMeses =  0.0;
		this.ivaUnPago =  0.0;
		this.ivaUnMes =  0.0;
		this.ivaDosMeses =  0.0;
		this.ivaTresMeses =  0.0;
		this.ivaCuatroMeses =  0.0;
		this.ivaCincoMeses =  0.0;
		this.ivaSeisMeses =  0.0;
		this.reduccionUnPago =  0.0;
		this.reduccionUnMes =  0.0;
		this.reduccionDosMeses =  0.0;
		this.reduccionTresMeses =  0.0;
		this.reduccionCuatroMeses =  0.0;
		this.reduccionCincoMeses =  0.0;
		this.reduccionSeisMeses =  0.0;
		this.totalUnPago =  0.0;
		this.totalUnMes =  0.0;
		this.totalDosMeses =  0.0;
		this.totalTresMeses =  0.0;
		this.totalCuatroMeses =  0.0;
		this.totalCincoMeses =  0.0;
		this.totalSeisMeses =  0.0;
		this.pagoOriginalAlCorriente =  0.0;
		this.reduccion85InteresSuspensionPago =  0.0;
		this.reduccion85IvaSuspensionPago =  0.0;
		this.adeudoTotal =  0.0;
		this.reduccionInteresIvaSuspensionPago =  0.0;
		this.pagoReduccionPonerseCorriente =  0.0;
		this.pagoReduccionPonerseAlCorriente = 0.0;
		this.saldoRegularizar=  0.0;
		this.saldo = 0.0;
		this.descuento =  0.0;
		this.plazo =  0;
		this.mesInicio =  0;
		this.mesFin =  0;
		this.opcionReporte = 0;
		this.tipoPropuesta = 0;
	}

	/**
	 * Parameters follow the field declaration order exactly, and many neighbouring ones share the
	 * type Double. Swapping two of them, such as interesUnPago and interesUnMes, therefore still
	 * compiles and silently stores each value in the other's field. Unlike the no-arg constructor,
	 * nulls passed here are kept as null rather than replaced by 0.0 or an empty string.
	 */
	public PropuestaReduccionInteresVO(String nombre, Double numeroPrestamo,
			String numeroCuenta, String rfc, Double importe,
			String tipoPrestamo, Double tasa, Double importePrestamo,
			Double interesDevengadoPlazoEstablecido,
			Double ivaCausadoInteresNormalDevengado,
			Double interesesSuspensionPagos, Double ivaInteresSuspensionPagos,
			Double pagosEfectuados, Double montoAdeudoQuincena,
			Double interesUnPago, Double interesUnMes, Double interesDosMeses,
			Double interesTresMeses, Double interesCuatroMeses,
			Double interesCincoMeses, Double interesSeisMeses,
			Double ivaUnPago, Double ivaUnMes, Double ivaDosMeses,
			Double ivaTresMeses, Double ivaCuatroMeses, Double ivaCincoMeses,
			Double ivaSeisMeses, Double reduccionUnPago, Double reduccionUnMes,
			Double reduccionDosMeses, Double reduccionTresMeses,
			Double reduccionCuatroMeses, Double reduccionCincoMeses,
			Double reduccionSeisMeses, Double totalUnPago, Double totalUnMes,
			Double totalDosMeses, Double totalTresMeses,
			Double totalCuatroMeses, Double totalCincoMeses,
			Double totalSeisMeses, Double pagoOriginalAlCorriente,
			Double reduccion85InteresSuspensionPago,
			Double reduccion85IvaSuspensionPago, Double adeudoTotal,
			Double reduccionInteresIvaSuspensionPago,
			Double pagoReduccionPonerseCorriente,
			Double pagoReduccionPonerseAlCorriente, Double saldoRegularizar,
			Double saldo, Double descuento, Integer plazo,
			Integer mesInicio, Integer mesFin,Integer opcionReporte, Integer tipoPropuesta) {
		super();
		this.nombre = nombre;
		this.numeroPrestamo = numeroPrestamo;
		this.numeroCuenta = numeroCuenta;
		this.rfc = rfc;
		this.importe = importe;
		this.tipoPrestamo = tipoPrestamo;
		this.tasa = tasa;
		this.importePrestamo = importePrestamo;
		this.interesDevengadoPlazoEstablecido = interesDevengadoPlazoEstablecido;
		this.ivaCausadoInteresNormalDevengado = ivaCausadoInteresNormalDevengado;
		this.interesesSuspensionPagos = interesesSuspensionPagos;
		this.ivaInteresSuspensionPagos = ivaInteresSuspensionPagos;
		this.pagosEfectuados = pagosEfectuados;
		this.montoAdeudoQuincena = montoAdeudoQuincena;
		this.interesUnPago = interesUnPago;
		this.interesUnMes = interesUnMes;
		this.interesDosMeses = interesDosMeses;
		this.interesTresMeses = interesTresMeses;
		this.interesCuatroMeses = interesCuatroMeses;
		this.interesCincoMeses = interesCincoMeses;
		this.interesSeisMeses = interesSeisMeses;
		this.ivaUnPago = ivaUnPago;
		this.ivaUnMes = ivaUnMes;
		this.ivaDosMeses = ivaDosMeses;
		this.ivaTresMeses = ivaTresMeses;
		this.ivaCuatroMeses = ivaCuatroMeses;
		this.ivaCincoMeses = ivaCincoMeses;
		this.ivaSeisMeses = ivaSeisMeses;
		this.reduccionUnPago = reduccionUnPago;
		this.reduccionUnMes = reduccionUnMes;
		this.reduccionDosMeses = reduccionDosMeses;
		this.reduccionTresMeses = reduccionTresMeses;
		this.reduccionCuatroMeses = reduccionCuatroMeses;
		this.reduccionCincoMeses = reduccionCincoMeses;
		this.reduccionSeisMeses = reduccionSeisMeses;
		this.totalUnPago = totalUnPago;
		this.totalUnMes = totalUnMes;
		this.totalDosMeses = totalDosMeses;
		this.totalTresMeses = totalTresMeses;
		this.totalCuatroMeses = totalCuatroMeses;
		this.totalCincoMeses = totalCincoMeses;
		this.totalSeisMeses = totalSeisMeses;
		this.pagoOriginalAlCorriente = pagoOriginalAlCorriente;
		this.reduccion85InteresSuspensionPago = reduccion85InteresSuspensionPago;
		this.reduccion85IvaSuspensionPago = reduccion85IvaSuspensionPago;
		this.adeudoTotal = adeudoTotal;
		this.reduccionInteresIvaSuspensionPago = reduccionInteresIvaSuspensionPago;
		this.pagoReduccionPonerseCorriente = pagoReduccionPonerseCorriente;
		this.pagoReduccionPonerseAlCorriente = pagoReduccionPonerseAlCorriente;
		this.saldoRegularizar = saldoRegularizar;
		this.saldo = saldo;
		this.descuento = descuento;
		this.plazo = plazo;
		this.mesInicio = mesInicio;
		this.mesFin = mesFin;
		this.opcionReporte = opcionReporte;
		this.tipoPropuesta = tipoPropuesta;
	}


	/**
	 * Each setter assigns its argument directly, null included, with no rounding, range check or
	 * update of related fields; each getter returns the stored value unchanged.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNumeroPrestamo(Double numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	public Double getNumeroPrestamo() {
		return numeroPrestamo;
	}

	public void setNumeroCuenta(String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}

	public String getNumeroCuenta() {
		return numeroCuenta;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getRfc() {
		return rfc;
	}

	public void setImporte(Double importe) {
		this.importe = importe;
	}

	public Double getImporte() {
		return importe;
	}

	public void setTipoPrestamo(String tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}

	public String getTipoPrestamo() {
		return tipoPrestamo;
	}

	public void setTasa(Double tasa) {
		this.tasa = tasa;
	}

	public Double getTasa() {
		return tasa;
	}

	public void setImportePrestamo(Double importePrestamo) {
		this.importePrestamo = importePrestamo;
	}

	public Double getImportePrestamo() {
		return importePrestamo;
	}

	public void setInteresDevengadoPlazoEstablecido(
			Double interesDevengadoPlazoEstablecido) {
		this.interesDevengadoPlazoEstablecido = interesDevengadoPlazoEstablecido;
	}

	public Double getInteresDevengadoPlazoEstablecido() {
		return interesDevengadoPlazoEstablecido;
	}

	public void setIvaCausadoInteresNormalDevengado(
			Double ivaCausadoInteresNormalDevengado) {
		this.ivaCausadoInteresNormalDevengado = ivaCausadoInteresNormalDevengado;
	}

	public Double getIvaCausadoInteresNormalDevengado() {
		return ivaCausadoInteresNormalDevengado;
	}

	public void setInteresesSuspensionPagos(Double interesesSuspensionPagos) {
		this.interesesSuspensionPagos = interesesSuspensionPagos;
	}

	public Double getInteresesSuspensionPagos() {
		return interesesSuspensionPagos;
	}

	public void setIvaInteresSuspensionPagos(Double ivaInteresSuspensionPagos) {
		this.ivaInteresSuspensionPagos = ivaInteresSuspensionPagos;
	}

	public Double getIvaInteresSuspensionPagos() {
		return ivaInteresSuspensionPagos;
	}

	public void setPagosEfectuados(Double pagosEfectuados) {
		this.pagosEfectuados = pagosEfectuados;
	}

	public Double getPagosEfectuados() {
		return pagosEfectuados;
	}

	public void setMontoAdeudoQuincena(Double montoAdeudoQuincena) {
		this.montoAdeudoQuincena = montoAdeudoQuincena;
	}

	public Double getMontoAdeudoQuincena() {
		return montoAdeudoQuincena;
	}

	public void setInteresUnPago(Double interesUnPago) {
		this.interesUnPago = interesUnPago;
	}

	public Double getInteresUnPago() {
		return interesUnPago;
	}


	public Double getInteresUnMes() {
		return interesUnMes;
	}

	public void setInteresUnMes(Double interesUnMes) {
		this.interesUnMes = interesUnMes;
	}

	public void setInteresDosMeses(Double interesDosMeses) {
		this.interesDosMeses = interesDosMeses;
	}

	public Double getInteresDosMeses() {
		return interesDosMeses;
	}

	public void setInteresTresMeses(Double interesTresMeses) {
		this.interesTresMeses = interesTresMeses;
	}

	public Double getInteresTresMeses() {
		return interesTresMeses;
	}

	public void setInteresCuatroMeses(Double interesCuatroMeses) {
		this.interesCuatroMeses = interesCuatroMeses;
	}

	public Double getInteresCuatroMeses() {
		return interesCuatroMeses;
	}

	public void setInteresCincoMeses(Double interesCincoMeses) {
		this.interesCincoMeses = interesCincoMeses;
	}

	public Double getInteresCincoMeses() {
		return interesCincoMeses;
	}

	public void setInteresSeisMeses(Double interesSeisMeses) {
		this.interesSeisMeses = interesSeisMeses;
	}

	public Double getInteresSeisMeses() {
		return interesSeisMeses;
	}
	
	public void setIvaUnPago(Double ivaUnPago) {
		this.ivaUnPago = ivaUnPago;
	}

	public Double getIvaUnPago() {
		return ivaUnPago;
	}

	public Double getIvaUnMes() {
		return ivaUnMes;
	}

	public void setIvaUnMes(Double ivaUnMes) {
		this.ivaUnMes = ivaUnMes;
	}

	public void setIvaDosMeses(Double ivaDosMeses) {
		this.ivaDosMeses = ivaDosMeses;
	}

	public Double getIvaDosMeses() {
		return ivaDosMeses;
	}

	public void setIvaTresMeses(Double ivaTresMeses) {
		this.ivaTresMeses = ivaTresMeses;
	}

	public Double getIvaTresMeses() {
		return ivaTresMeses;
	}

	public void setIvaCuatroMeses(Double ivaCuatroMeses) {
		this.ivaCuatroMeses = ivaCuatroMeses;
	}

	public Double getIvaCuatroMeses() {
		return ivaCuatroMeses;
	}

	public void setIvaCincoMeses(Double ivaCincoMeses) {
		this.ivaCincoMeses = ivaCincoMeses;
	}

	public Double getIvaCincoMeses() {
		return ivaCincoMeses;
	}

	public void setIvaSeisMeses(Double ivaSeisMeses) {
		this.ivaSeisMeses = ivaSeisMeses;
	}

	public Double getIvaSeisMeses() {
		return ivaSeisMeses;
	}

	public void setReduccionUnPago(Double reduccionUnPago) {
		this.reduccionUnPago = reduccionUnPago;
	}

	public Double getReduccionUnPago() {
		return reduccionUnPago;
	}

	public void setReduccionUnMes(Double reduccionUnMes) {
		this.reduccionUnMes = reduccionUnMes;
	}

	public Double getReduccionUnMes() {
		return reduccionUnMes;
	}

	public void setReduccionDosMeses(Double reduccionDosMeses) {
		this.reduccionDosMeses = reduccionDosMeses;
	}

	public Double getReduccionDosMeses() {
		return reduccionDosMeses;
	}

	public void setReduccionTresMeses(Double reduccionTresMeses) {
		this.reduccionTresMeses = reduccionTresMeses;
	}

	public Double getReduccionTresMeses() {
		return reduccionTresMeses;
	}

	public void setReduccionCuatroMeses(Double reduccionCuatroMeses) {
		this.reduccionCuatroMeses = reduccionCuatroMeses;
	}

	public Double getReduccionCuatroMeses() {
		return reduccionCuatroMeses;
	}

	public void setReduccionCincoMeses(Double reduccionCincoMeses) {
		this.reduccionCincoMeses = reduccionCincoMeses;
	}

	public Double getReduccionCincoMeses() {
		return reduccionCincoMeses;
	}

	public void setReduccionSeisMeses(Double reduccionSeisMeses) {
		this.reduccionSeisMeses = reduccionSeisMeses;
	}

	public Double getReduccionSeisMeses() {
		return reduccionSeisMeses;
	}

	public void setTotalUnPago(Double totalUnPago) {
		this.totalUnPago = totalUnPago;
	}

	public Double getTotalUnPago() {
		return totalUnPago;
	}


	public void setTotalUnMes(Double totalUnMes) {
		this.totalUnMes = totalUnMes;
	}

	public Double getTotalUnMes() {
		return totalUnMes;
	}


	public void setTotalDosMeses(Double totalDosMeses) {
		this.totalDosMeses = totalDosMeses;
	}

	public Double getTotalDosMeses() {
		return totalDosMeses;
	}


	public void setTotalTresMeses(Double totalTresMeses) {
		this.totalTresMeses = totalTresMeses;
	}

	public Double getTotalTresMeses() {
		return totalTresMeses;
	}


	public void setTotalCuatroMeses(Double totalCuatroMeses) {
		this.totalCuatroMeses = totalCuatroMeses;
	}

	public Double getTotalCuatroMeses() {
		return totalCuatroMeses;
	}


	public void setTotalCincoMeses(Double totalCincoMeses) {
		this.totalCincoMeses = totalCincoMeses;
	}

	public Double getTotalCincoMeses() {
		return totalCincoMeses;
	}


	public void setTotalSeisMeses(Double totalSeisMeses) {
		this.totalSeisMeses = totalSeisMeses;
	}

	public Double getTotalSeisMeses() {
		return totalSeisMeses;
	}


	public void setPagoOriginalAlCorriente(Double pagoOriginalAlCorriente) {
		this.pagoOriginalAlCorriente = pagoOriginalAlCorriente;
	}

	public Double getPagoOriginalAlCorriente() {
		return pagoOriginalAlCorriente;
	}


	public void setReduccion85InteresSuspensionPago(
			Double reduccion85InteresSuspensionPago) {
		this.reduccion85InteresSuspensionPago = reduccion85InteresSuspensionPago;
	}

	public Double getReduccion85InteresSuspensionPago() {
		return reduccion85InteresSuspensionPago;
	}


	public void setReduccion85IvaSuspensionPago(
			Double reduccion85IvaSuspensionPago) {
		this.reduccion85IvaSuspensionPago = reduccion85IvaSuspensionPago;
	}

	public Double getReduccion85IvaSuspensionPago() {
		return reduccion85IvaSuspensionPago;
	}


	public void setAdeudoTotal(Double adeudoTotal) {
		this.adeudoTotal = adeudoTotal;
	}

	public Double getAdeudoTotal() {
		return adeudoTotal;
	}


	public void setReduccionInteresIvaSuspensionPago(
			Double reduccionInteresIvaSuspensionPago) {
		this.reduccionInteresIvaSuspensionPago = reduccionInteresIvaSuspensionPago;
	}

	public Double getReduccionInteresIvaSuspensionPago() {
		return reduccionInteresIvaSuspensionPago;
	}


	public void setPagoReduccionPonerseCorriente(
			Double pagoReduccionPonerseCorriente) {
		this.pagoReduccionPonerseCorriente = pagoReduccionPonerseCorriente;
	}

	public Double getPagoReduccionPonerseCorriente() {
		return pagoReduccionPonerseCorriente;
	}
	
	/**
	 * Writes only pagoReduccionPonerseAlCorriente; the similarly named
	 * pagoReduccionPonerseCorriente keeps its own value.
	 */
	public void setPagoReduccionPonerseAlCorriente(Double pagoReduccionPonerseAlCorriente) {
		this.pagoReduccionPonerseAlCorriente = pagoReduccionPonerseAlCorriente;
	}

	public Double getPagoReduccionPonerseAlCorriente() {
		return pagoReduccionPonerseAlCorriente;
	}

	public void setSaldoRegularizar(Double saldoRegularizar) {
		this.saldoRegularizar = saldoRegularizar;
	}

	public Double getSaldoRegularizar() {
		return saldoRegularizar;
	}
	
	/**
	 * Stores the Double balance only; saldoAct, the Saldo entity, is set separately through
	 * setSaldoAct.
	 */
	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}

	public Double getSaldo() {
		return saldo;
	}


	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}

	public Double getDescuento() {
		return descuento;
	}


	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	public Integer getPlazo() {
		return plazo;
	}


	public void setMesInicio(Integer mesInicio) {
		this.mesInicio = mesInicio;
	}

	public Integer getMesInicio() {
		return mesInicio;
	}


	public void setMesFin(Integer mesFin) {
		this.mesFin = mesFin;
	}

	public Integer getMesFin() {
		return mesFin;
	}
	

	public void setOpcionReporte(Integer opcionReporte) {
		this.opcionReporte = opcionReporte;
	}

	public Integer getOpcionReporte() {
		return opcionReporte;
	}

	public void setTipoPropuesta(Integer tipoPropuesta) {
		this.tipoPropuesta = tipoPropuesta;
	}

	public Integer getTipoPropuesta() {
		return tipoPropuesta;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so elements a caller adds or removes appear in
	 * this object too; the result is null if no list was set.
	 */
	public List<CalendarioReduccionInteresesVO> getPropuestaReduccion() {
		return propuestaReduccion;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes the caller makes to that
	 * list are visible through getPropuestaReduccion.
	 */
	public void setPropuestaReduccion(
			List<CalendarioReduccionInteresesVO> propuestaReduccion) {
		this.propuestaReduccion = propuestaReduccion;
	}
	
	/**
	 * Returns the same Saldo instance that was set, or null if setSaldoAct was never called.
	 */
	public Saldo getSaldoAct() {
		return saldoAct;
	}

	public void setSaldoAct(Saldo saldoAct) {
		this.saldoAct = saldoAct;
	}
}
