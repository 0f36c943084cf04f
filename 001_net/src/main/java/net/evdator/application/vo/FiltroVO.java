/*
 * Bundles query criteria and working data for loans, payroll reconciliations, risk scoring and
 * reports into one Serializable object, from catalog ids, years, fortnights and dates to amounts,
 * entity lists and nested value objects. Most members are getter and setter pairs over private
 * fields; a few fields are public and can be written directly. After the Mapa Generico marker,
 * getters and setters have no fields of their own: each reads or writes one string key in the
 * attributes map and casts on the way out. toMap calls this class's public no-argument get methods
 * by reflection and writes each result into that same map, so one call merges both stores into a
 * single key-value view.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;

/**
 * No constructor is declared, so a new instance has every int and double field at 0, every
 * reference field at null and attributes as an empty HashMap. A getter therefore cannot tell an
 * int filter that was never set from one set to 0.
 */
public class FiltroVO implements Serializable {
	/**
	 * Fixed at 1L, so a stream written before a field was added still deserializes, with the new
	 * field left at its default. Serializing writes every non-transient field and each value in
	 * attributes, and any object reached that way must itself be Serializable or writeObject
	 * throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Catalog ids from here to idCatRamo are plain ints; none of the setters validates a range,
	 * and 0 is indistinguishable from unset.
	 */
	private int idCatEntidadFed;
	private int idCatDelegacion;
	private int idCatUnidadAdmin;
	private int idCatOficina;
	private int idCatRamo;
	/**
	 * Independent of the int pagaduria field further down; setting either one leaves the other
	 * unchanged, and toMap lists them as IdRPagaduria and Pagaduria.
	 */
	private String idRPagaduria;
	/**
	 * This field is public, so callers may assign it directly without going through setNumRenrivan.
	 * toMap still reads it through getNumRenrivan.
	 */
	public int numRenrivan;
	private String rfc;
	private String nombre;
	/**
	 * anio, anioInicial, anioFinal and the delAnio/alAnio pair are stored as given, with no
	 * ordering check. main sets alAnio to 2000 while delAnio stays 0, and toMap reports both as
	 * they are.
	 */
	private int anio;
	private int anioInicial;
	private int anioFinal;
	/**
	 * The Date setters keep the caller's instance rather than a copy. Because java.util.Date is
	 * mutable, calling setTime on that object later also changes this filter's value.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	private String formato;
	private int quincena;
	private int idEstatusDev;
	private int idCatNombramiento;
	private int idCatTipoPrestamo;
	private int idCatRechazo;
	/**
	 * The String numPrestamo and the double numPrestamoInt are kept separately; neither setter
	 * parses, converts or updates the other.
	 */
	private String numPrestamo;
	private double numPrestamoInt;
	
	
	/**
	 * ramo and pagaduria are separate from idCatRamo and idRPagaduria above; each has its own
	 * accessors and its own toMap key.
	 */
	private int ramo;
	private int pagaduria;
	private int idTipoMovimiento;
	private int plazoOrdenQuincenas;
	private int quincenaInicio;
	private int quincenaFinal;
	private int claveOperador;
	/**
	 * The amount fields typed as Number accept any numeric wrapper. main stores a Long of 120 in
	 * importeOrden and toMap passes that Long on unchanged under ImporteOrden, so a reader must
	 * use Number methods such as doubleValue rather than cast to Double.
	 */
	private Number importeOrden;
	private Number importePrestamo;
	private Number interesOrdinario;
	private Number interesMoratorio;
	private Number ivaOrdinario;
	private Number ivaMoratorio;
	private int idCatTipoNomina;
	/**
	 * Integer, unlike most ids here, so null means unset; a caller that unboxes the getter's
	 * result to int gets a NullPointerException when nothing was set.
	 */
	private Integer numSolicitud;
	private String tipoRegularizacion;
	private String transaccion;
	private int idCatAfectacionP;
	private String tipoFactura;
	/**
	 * Reached only through getTasaInteresP and setTasaInteresP, so toMap lists it under
	 * TasaInteresP, not TasaInteres.
	 */
	private int tasaInteres;
	private String descripcionTipoPrestamo;
	private double montoAdeudo;
	private double descuentoQuincenal;
	private int delAnio;
	private int alAnio;
	/**
	 * Read through getNSS, so its toMap key is NSS, in capitals.
	 */
	private int nss;
	private String nombreArchivo;
	private String tipoReporte;
	/**
	 * Declared as ArrayList rather than List, so its setter accepts only an ArrayList; a value
	 * typed as List, for example the result of Arrays.asList, does not compile there without
	 * copying into a new ArrayList.
	 */
	private ArrayList<CalendarioReduccionInteresesVO> listCalendarioReduccionInteresesVO;
	private int idTipoPago;
	private ConciliacionFacturaVSEnterosTesoreriaVO conciliacionFacturaVSEnterosTesoreriaVO;
	private ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO;
	private int idMotCanPago;
	private int idMotCanPres;
	private String mes;
	private List<ConciliacionNomEntVO> listaConciliacionNomEntVO;
	private ConciliacionNomEntVO conciliacionNomEntVO;
	private String tipoAcreditado;
	private int mesInicial;
	private int mesFinal;
	private Date fechaOtorInicial;
	private Date fechaOtorFinal;
	private String tipoDesglose;
	private String presentacionDatos;
	private int idCatTipoPagCaja;
	private String tipoDato;
	private int comparativo;
	/**
	 * Both lists hold entity objects from the integration package. The capitalised field name
	 * below makes setListaDepositoDeleg assign without this., and toMap keys it ListaDepositoDeleg
	 * through its getter.
	 */
	private ArrayList<Bitacora> listBitacora;
	private ArrayList<DepositoDeleg> ListaDepositoDeleg;
	private String descripcionDispercion;
	private Date fechaOficio;
	private Date fechaDeposito;
	/**
	 * Boxed Double and Integer fields such as these can be null; their getters hand null straight
	 * through to callers and to toMap.
	 */
	private Double importeCheque;
	private Double importeBncaria;
	private Integer numOficio;
	/**
	 * Independent of creditoOtorgadoList and of the single creditoOtorgado field; each has
	 * separate accessors and its own toMap key.
	 */
	private List<CreditoOtorgado> listCreditoOtorgadoVO;
	private String despachoExterno;
	private int motivoCCRG;
	private int mesCCRG;
	private int idCatTipoDoc;
	private int tipoIncobrabilidad;
	private int numInferior;
	private int numSuperior;
	private List<DocumentoCambio> listaDocumentoCambio;
	private String mensajeError;
	private ReportesIndicadoresBasicosGestionVO reportes;
	private String solicitarRadicacionImporte;
	/**
	 * Stored as a primitive double but exposed as Double. getAntiguedad boxes the value, so an
	 * unset field reads 0.0, never null, and setAntiguedad(null) throws NullPointerException when
	 * unboxing.
	 */
	private double antiguedad;

	/**
	 * The fields prefixed v here and those prefixed c below declare the same names and types pair
	 * by pair. Their setters take parameters without the prefix, so they assign without this.;
	 * toMap keys them with the prefix capitalised, such as VPlazoPrestamo and CPlazoPrestamo.
	 */
	private int vstatus;
	private int vPlazoPrestamo;
	private int vPrestamosAnteriores;
	private int vPagosCaja;
	private Double vMorosidadPrestamoActual;
	private int vPagosAdelantadosPrestamoActual;
	private Double vTasaNacionalMortalidad;
	private Double vMorosidadRamo;
	private Double vCalificacionRiesgoTotal;
	
	private int cstatus;
	private int cPlazoPrestamo;
	private int cPrestamosAnteriores;
	private int cPagosCaja;
	private Double cMorosidadPrestamoActual;
	private int cPagosAdelantadosPrestamoActual;
	private Double cTasaNacionalMortalidad;
	private Double cMorosidadRamo;
	private Double cCalificacionRiesgoTotal;

	/**
	 * A second pair of matching v and c groups, all boxed, so every entry starts as null rather
	 * than 0.
	 */
	private Double vMontoPorRecuperar;
	private Double vMontoRecuperado;
	private Integer vNoPrestamosPorRecuperar;
	private Integer vNoPrestamosRecuperados;
	private Integer vNoDescuentosRechazados;
	private Integer vNoDescuentosJustificados;
	private Integer vImportesReportadosRetenidos;
	private Integer vEnterosReportadosTesoreria;
	private Integer vEstatusNominaPasada;
	private Double vDistribucionCarteraMorosidad;
	/**
	 * toMap keeps the underscores from the getter names, giving keys such as VMorosidad0_40 and
	 * CMorosidad61_180.
	 */
	private Integer vMorosidad0_40;
	private Integer vMorosidad1_60;
	private Integer vMorosidad61_180;
	private Integer vMorosidad181;

	private Double cMontoPorRecuperar;
	private Double cMontoRecuperado;
	private Integer cNoPrestamosPorRecuperar;
	private Integer cNoPrestamosRecuperados;
	private Integer cNoDescuentosRechazados;
	private Integer cNoDescuentosJustificados;
	private Integer cImportesReportadosRetenidos;
	private Integer cEnterosReportadosTesoreria;
	private Integer cEstatusNominaPasada;
	private Double cDistribucionCarteraMorosidad;
	private Integer cMorosidad0_40;
	private Integer cMorosidad1_60;
	private Integer cMorosidad61_180;
	private Integer cMorosidad181;
	/**
	 * Boxed ids, null until set; a caller has to check for null before unboxing.
	 */
	private Integer idConvRedIntMor;
	private Integer idCreditoSol;
	private Integer idCatFormaPago;
	private double montoLiquido;
	private Integer idCreditoOtorgado;
	private Integer idCatEstatusDoc;
	
	/**
	 * The capitalised field is separate from the int idCatTipoPrestamo; getIdTipoPrestamo maps to
	 * key IdTipoPrestamo and getIdCatTipoPrestamo to IdCatTipoPrestamo.
	 */
	private Integer IdTipoPrestamo; 
	private Integer idCatBanco;
	private String numCtaBancaria;
	private String clabe;
	private String sucursal;
	private Date fechaEstatus;
	
	private List<ConciliacionDetalleTesoreria> conciliacionDetalleTesoreria;
	private ConciliacionGlobalTesoreria conciliacionGlobalTesoreria;
	
	/**
	 * A Boolean can hold null besides true and false, so a caller testing it with if
	 * (getHistorico()) throws NullPointerException when it was never set.
	 */
	private Boolean historico;
	
	private List<ReporteMovHistorialCuentaVO> reporteMovHistorialCuentaVOList;
			

	/**
	 * Public like numRenrivan, so direct writes to citatorioLote, citatorioDos and listaNumRenrivan
	 * bypass their setters.
	 */
	public Boolean citatorioLote;
	/**
	 * Public fields like this are read by their getters, so a value written directly still shows
	 * up in toMap.
	 */
	public Boolean citatorioDos;
	/**
	 * Raw List, so elements of any type can be added and each reader must cast what it takes out;
	 * a wrong cast shows up only at that point.
	 */
	public List listaNumRenrivan;
	private CapturaPresolicitudVO capturaPresolicitudVO;
	private List<CapturaPresolicitudVO> capturaPresolicitudList;

	private String reportPath;
	private String reportName;
	private int idProveedor;

	private List<CambioDelegacion> cambioDelegList;
	private Integer idCatEstatusPres;

	private int facEmsionCredAdiconales;

	// map generico:
	private Map<String, Object> attributes = new HashMap<String, Object>();
	/**
	 * Nested value objects are stored by reference; changing one after setting it also changes
	 * what this filter holds.
	 */
	private TableroControlVO tableroControlVO;

	/**
	 * These Double fields are separate from the SaldoCapital, SaldoIntereses and SaldoIVA entries
	 * kept in attributes.
	 */
	private Double saldoInicial;
	private Double saldoFinal;

	/**
	 * Independent of the CreditoOtorgado stored under OtorgamientoSaldos in attributes.
	 * setCreditoOtorgado does not touch the map, and toMap emits the two as CreditoOtorgado and
	 * OtorgamientoSaldos.
	 */
	private CreditoOtorgado creditoOtorgado;

	private List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaVO;

	private Integer numRegPagoCaja;
	/**
	 * Same element type as listCreditoOtorgadoVO, but a separate list; setting one leaves the
	 * other as it was.
	 */
	@SuppressWarnings("rawtypes")
	private List<CreditoOtorgado> creditoOtorgadoList;

	private Derechohabiente derechohabiente;

	private List<FiltrosCarterasVO> reportesCartera;

	private Date fechaCartera;

	private PropuestaReduccionInteresVO propuestaReduccionInteresVO;
	private TransferenciaPrestamoVO transferenciaPrestamoVO;

	/**
	 * A plain int with no range check; it reads 0 until set.
	 */
	private int modulo;
	private String idCategoriaPag;

	private String tipoCarga;

	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible to every other
	 * holder of this object.
	 */
	public List<FiltrosCarterasVO> getReportesCartera() {
		return reportesCartera;
	}

	public void setReportesCartera(List<FiltrosCarterasVO> reportesCartera) {
		this.reportesCartera = reportesCartera;
	}

	public Integer getNumRegPagoCaja() {
		return numRegPagoCaja;
	}

	public void setNumRegPagoCaja(Integer numRegPagoCaja) {
		this.numRegPagoCaja = numRegPagoCaja;
	}

	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	@SuppressWarnings("rawtypes")
	public List<CreditoOtorgado> getCreditoOtorgadoList() {
		return creditoOtorgadoList;
	}

	@SuppressWarnings("rawtypes")
	public void setCreditoOtorgadoList(List<CreditoOtorgado> value) {
		this.creditoOtorgadoList = value;
	}

	/**
	 * Returns the same raw list as the public field, so elements added here and elements added
	 * directly through the field end up in one list.
	 */
	@SuppressWarnings("rawtypes")
	public List getListaNumRenrivan() {
		return listaNumRenrivan;
	}

	@SuppressWarnings("rawtypes")
	public void setListaNumRenrivan(List value) {
		this.listaNumRenrivan = value;
	}

	public List<QuincenaEstadoCuentaVO> getQuincenaEstadoCuentaVO() {
		return quincenaEstadoCuentaVO;
	}

	public void setQuincenaEstadoCuentaVO(
			List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaVO) {
		this.quincenaEstadoCuentaVO = quincenaEstadoCuentaVO;
	}

	public Double getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(Double saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public Double getSaldoFinal() {
		return saldoFinal;
	}

	public void setSaldoFinal(Double saldoFinal) {
		this.saldoFinal = saldoFinal;
	}

	public Integer getIdCatEstatusPres() {
		return idCatEstatusPres;
	}

	public void setIdCatEstatusPres(Integer idCatEstatusPres) {
		this.idCatEstatusPres = idCatEstatusPres;
	}

	public int getDelAnio() {
		return delAnio;
	}

	public int getAlAnio() {
		return alAnio;
	}

	/**
	 * The capitalised name is what produces the toMap key NSS; renaming the method to getNss would
	 * change the key to Nss.
	 */
	public int getNSS() {
		return nss;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public String getTipoReporte() {
		return tipoReporte;
	}

	public void setDelAnio(int delAnio) {
		this.delAnio = delAnio;
	}

	public void setAlAnio(int alAnio) {
		this.alAnio = alAnio;
	}

	public void setNSS(int nss) {
		this.nss = nss;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public void setTipoReporte(String tipoReporte) {
		this.tipoReporte = tipoReporte;
	}

	public int getAnioInicial() {
		return anioInicial;
	}

	public int getAnioFinal() {
		return anioFinal;
	}

	public void setAnioInicial(int anioInicial) {
		this.anioInicial = anioInicial;
	}

	public void setAnioFinal(int anioFinal) {
		this.anioFinal = anioFinal;
	}

	public int getIdEstatusDev() {
		return idEstatusDev;
	}

	public double getDescuentoQuincenal() {
		return descuentoQuincenal;
	}

	public void setDescuentoQuincenal(double descuentoQuincenal) {
		this.descuentoQuincenal = descuentoQuincenal;
	}

	public void setIdEstatusDev(int idEstatusDev) {
		this.idEstatusDev = idEstatusDev;
	}

	public int getIdCatTipoNomina() {
		return idCatTipoNomina;
	}

	public void setIdCatTipoNomina(int idCatTipoNomina) {
		this.idCatTipoNomina = idCatTipoNomina;
	}

	/**
	 * The setter and getter for idCatTipoDoc sit apart in this class but act on the same private
	 * field.
	 */
	public void setIdCatTipoDoc(int idCatTipoDoc) {
		this.idCatTipoDoc = idCatTipoDoc;
	}

	public int getQuincena() {
		return quincena;
	}

	public void setQuincena(int quincena) {
		this.quincena = quincena;
	}

	public int getIdCatEntidadFed() {
		return idCatEntidadFed;
	}

	public void setIdCatEntidadFed(int idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	public int getIdCatDelegacion() {
		return idCatDelegacion;
	}

	public void setIdCatDelegacion(int idCatDelegacion) {
		this.idCatDelegacion = idCatDelegacion;
	}

	public int getIdCatUnidadAdmin() {
		return idCatUnidadAdmin;
	}

	public void setIdCatUnidadAdmin(int idCatUnidadAdmin) {
		this.idCatUnidadAdmin = idCatUnidadAdmin;
	}

	public int getIdCatOficina() {
		return idCatOficina;
	}

	public void setIdCatOficina(int idCatOficina) {
		this.idCatOficina = idCatOficina;
	}

	public int getIdCatRamo() {
		return idCatRamo;
	}

	public void setIdCatRamo(int idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	public String getIdRPagaduria() {
		return idRPagaduria;
	}

	public void setIdRPagaduria(String idRPagaduria) {
		this.idRPagaduria = idRPagaduria;
	}

	/**
	 * Reads the public field, so a value written directly to numRenrivan is returned here too.
	 */
	public int getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(int numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getAnio() {
		return anio;
	}

	public void setAnio(int anio) {
		this.anio = anio;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public int getIdCatNombramiento() {
		return idCatNombramiento;
	}

	public void setIdCatNombramiento(int idCatNombramiento) {
		this.idCatNombramiento = idCatNombramiento;
	}

	public int getIdCatTipoPrestamo() {
		return idCatTipoPrestamo;
	}

	public void setIdCatTipoPrestamo(int idCatTipoPrestamo) {
		this.idCatTipoPrestamo = idCatTipoPrestamo;
	}

	public int getIdCatRechazo() {
		return idCatRechazo;
	}

	public void setIdCatRechazo(int idCatRechazo) {
		this.idCatRechazo = idCatRechazo;
	}

	public String getNumPrestamo() {
		return numPrestamo;
	}

	public void setNumPrestamo(String numPrestamo) {
		this.numPrestamo = numPrestamo;
	}

	/**
	 * Returns the double as stored; toMap boxes it to a Double under NumPrestamoInt.
	 */
	public double getNumPrestamoInt() {
		return this.numPrestamoInt;
	}
	
	public void setNumPrestamoInt(double numPrestamoInt) {
		this.numPrestamoInt = numPrestamoInt;
	}

	public int getRamo() {
		return ramo;
	}

	public void setRamo(int ramo) {
		this.ramo = ramo;
	}

	public int getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(int pagaduria) {
		this.pagaduria = pagaduria;
	}

	public int getIdTipoMovimiento() {
		return idTipoMovimiento;
	}

	public void setIdTipoMovimiento(int idTipoMovimiento) {
		this.idTipoMovimiento = idTipoMovimiento;
	}

	public int getPlazoOrdenQuincenas() {
		return plazoOrdenQuincenas;
	}

	public void setPlazoOrdenQuincenas(int plazoOrdenQuincenas) {
		this.plazoOrdenQuincenas = plazoOrdenQuincenas;
	}

	public int getQuincenaInicio() {
		return quincenaInicio;
	}

	public void setQuincenaInicio(int quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}

	public int getQuincenaFinal() {
		return quincenaFinal;
	}

	public void setQuincenaFinal(int quincenaFinal) {
		this.quincenaFinal = quincenaFinal;
	}

	public int getClaveOperador() {
		return claveOperador;
	}

	public void setClaveOperador(int claveOperador) {
		this.claveOperador = claveOperador;
	}

	public Number getImporteOrden() {
		return importeOrden;
	}

	public void setImporteOrden(Number importeOrden) {
		this.importeOrden = importeOrden;
	}

	public Number getImportePrestamo() {
		return importePrestamo;
	}

	public void setImportePrestamo(Number importePrestamo) {
		this.importePrestamo = importePrestamo;
	}

	public Number getInteresOrdinario() {
		return interesOrdinario;
	}

	public void setInteresOrdinario(Number interesOrdinario) {
		this.interesOrdinario = interesOrdinario;
	}

	public Number getInteresMoratorio() {
		return interesMoratorio;
	}

	public void setInteresMoratorio(Number interesMoratorio) {
		this.interesMoratorio = interesMoratorio;
	}

	public Number getIvaOrdinario() {
		return ivaOrdinario;
	}

	public void setIvaOrdinario(Number ivaOrdinario) {
		this.ivaOrdinario = ivaOrdinario;
	}

	public Number getIvaMoratorio() {
		return ivaMoratorio;
	}

	public void setIvaMoratorio(Number ivaMoratorio) {
		this.ivaMoratorio = ivaMoratorio;
	}

	public String getTipoRegularizacion() {
		return tipoRegularizacion;
	}

	public void setTipoRegularizacion(String tipoRegularizacion) {
		this.tipoRegularizacion = tipoRegularizacion;
	}

	public String getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(String transaccion) {
		this.transaccion = transaccion;
	}

	public int getIdCatAfectacionP() {
		return idCatAfectacionP;
	}

	public void setIdCatAfectacionP(int idCatAfectacionP) {
		this.idCatAfectacionP = idCatAfectacionP;
	}

	public Integer getNumSolicitud() {
		return numSolicitud;
	}

	public void setNumSolicitud(Integer numSolicitud) {
		this.numSolicitud = numSolicitud;
	}

	public String getTipoFactura() {
		return tipoFactura;
	}

	public void setTipoFactura(String tipoFactura) {
		this.tipoFactura = tipoFactura;
	}

	/**
	 * The trailing P in the method name is what names the toMap key TasaInteresP; the field keeps
	 * the shorter name.
	 */
	public int getTasaInteresP() {
		return tasaInteres;
	}

	public void setTasaInteresP(int tasaInteres) {
		this.tasaInteres = tasaInteres;
	}

	public String getDescripcionTipoPrestamo() {
		return descripcionTipoPrestamo;
	}

	public void setDescripcionTipoPrestamo(String descripcionTipoPrestamo) {
		this.descripcionTipoPrestamo = descripcionTipoPrestamo;
	}

	public double getMontoAdeudo() {
		return montoAdeudo;
	}

	public void setMontoAdeudo(double montoAdeudo) {
		this.montoAdeudo = montoAdeudo;
	}

	/**
	 * @return listCalendarioReduccionInteresesVO
	 */
	public ArrayList<CalendarioReduccionInteresesVO> getListCalendarioReduccionInteresesVO() {
		return listCalendarioReduccionInteresesVO;
	}

	/**
	 * @param listCalendarioReduccionInteresesVO
	 *            the listCalendarioReduccionInteresesVO to set
	 */
	public void setListCalendarioReduccionInteresesVO(
			ArrayList<CalendarioReduccionInteresesVO> listCalendarioReduccionInteresesVO) {
		this.listCalendarioReduccionInteresesVO = listCalendarioReduccionInteresesVO;
	}

	public int getIdTipoPago() {
		return idTipoPago;
	}

	public void setIdTipoPago(int idTipoPago) {
		this.idTipoPago = idTipoPago;
	}

	/**
	 * @return listConciliacionFacturaVSEnterosTesoreriaVO
	 */
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> getListConciliacionFacturaVSEnterosTesoreriaVO() {
		return listConciliacionFacturaVSEnterosTesoreriaVO;
	}

	/**
	 * @param listConciliacionFacturaVSEnterosTesoreriaVO
	 *            the listConciliacionFacturaVSEnterosTesoreriaVO to set
	 */
	public void setListConciliacionFacturaVSEnterosTesoreriaVO(
			ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO) {
		this.listConciliacionFacturaVSEnterosTesoreriaVO = listConciliacionFacturaVSEnterosTesoreriaVO;
	}

	public ConciliacionFacturaVSEnterosTesoreriaVO getConciliacionFacturaVSEnterosTesoreriaVO() {
		return conciliacionFacturaVSEnterosTesoreriaVO;
	}

	public void setConciliacionFacturaVSEnterosTesoreriaVO(
			ConciliacionFacturaVSEnterosTesoreriaVO conciliacionFacturaVSEnterosTesoreriaVO) {
		this.conciliacionFacturaVSEnterosTesoreriaVO = conciliacionFacturaVSEnterosTesoreriaVO;
	}

	public int getIdMotCanPago() {
		return idMotCanPago;
	}

	/**
	 * idMotCanPres has a setter and getter; toMap reads both it and idMotCanPago through their
	 * getters.
	 */
	public int getIdMotCanPres() {
		return idMotCanPres;
	}

	public void setIdMotCanPres(int idMotCanPres) {
		this.idMotCanPres = idMotCanPres;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	/**
	 * @return listaConciliacionNomEntVO
	 */
	public List<ConciliacionNomEntVO> getListaConciliacionNomEntVO() {
		return listaConciliacionNomEntVO;
	}

	/**
	 * @param listaConciliacionNomEntVO
	 *            the listaConciliacionNomEntVO to set
	 */
	public void setListaConciliacionNomEntVO(
			List<ConciliacionNomEntVO> listaConciliacionNomEntVO) {
		this.listaConciliacionNomEntVO = listaConciliacionNomEntVO;
	}

	/**
	 * @return conciliacionNomEntVO
	 */
	public ConciliacionNomEntVO getConciliacionNomEntVO() {
		return conciliacionNomEntVO;
	}

	/**
	 * @param conciliacionNomEntVO
	 *            the conciliacionNomEntVO to set
	 */
	public void setConciliacionNomEntVO(
			ConciliacionNomEntVO conciliacionNomEntVO) {
		this.conciliacionNomEntVO = conciliacionNomEntVO;
	}

	/**
	 * @return tipoAcreditado
	 */
	public String getTipoAcreditado() {
		return tipoAcreditado;
	}

	/**
	 * @param tipoAcreditado
	 *            the tipoAcreditado to set
	 */
	public void setTipoAcreditado(String tipoAcreditado) {
		this.tipoAcreditado = tipoAcreditado;
	}

	/**
	 * @return mesInicial
	 */
	public int getMesInicial() {
		return mesInicial;
	}

	/**
	 * @param mesInicial
	 *            the mesInicial to set
	 */
	public void setMesInicial(int mesInicial) {
		this.mesInicial = mesInicial;
	}

	/**
	 * @return mesFinal
	 */
	public int getMesFinal() {
		return mesFinal;
	}

	/**
	 * @param mesFinal
	 *            the mesFinal to set
	 */
	public void setMesFinal(int mesFinal) {
		this.mesFinal = mesFinal;
	}

	public Date getFechaOtorInicial() {
		return fechaOtorInicial;
	}

	public void setFechaOtorInicial(Date fechaOtorInicial) {
		this.fechaOtorInicial = fechaOtorInicial;
	}

	public Date getFechaOtorFinal() {
		return fechaOtorFinal;
	}

	public void setFechaOtorFinal(Date fechaOtorFinal) {
		this.fechaOtorFinal = fechaOtorFinal;
	}

	public String getTipoDesglose() {
		return tipoDesglose;
	}

	public void setTipoDesglose(String tipoDesglose) {
		this.tipoDesglose = tipoDesglose;
	}

	public String getPresentacionDatos() {
		return presentacionDatos;
	}

	public void setPresentacionDatos(String presentacionDatos) {
		this.presentacionDatos = presentacionDatos;
	}

	public int getIdCatTipoPagCaja() {
		return idCatTipoPagCaja;
	}

	public void setIdCatTipoPagCaja(int idCatTipoPagCaja) {
		this.idCatTipoPagCaja = idCatTipoPagCaja;
	}

	public String getTipoDato() {
		return tipoDato;
	}

	public void setTipoDato(String tipoDato) {
		this.tipoDato = tipoDato;
	}

	public int getComparativo() {
		return comparativo;
	}

	public void setComparativo(int comparativo) {
		this.comparativo = comparativo;
	}

	public ArrayList<Bitacora> getListBitacora() {
		return listBitacora;
	}

	public void setListBitacora(ArrayList<Bitacora> listBitacora) {
		this.listBitacora = listBitacora;
	}

	public List<CreditoOtorgado> getListCreditoOtorgadoVO() {
		return listCreditoOtorgadoVO;
	}

	public String getDespachoExterno() {
		return despachoExterno;
	}

	public void setListCreditoOtorgadoVO(
			List<CreditoOtorgado> listCreditoOtorgadoVO) {
		this.listCreditoOtorgadoVO = listCreditoOtorgadoVO;
	}

	public void setDespachoExterno(String despachoExterno) {
		this.despachoExterno = despachoExterno;
	}

	public Integer getNumOficio() {
		return numOficio;
	}

	public void setNumOficio(Integer numOficio) {
		this.numOficio = numOficio;
	}

	public Double getImporteCheque() {
		return importeCheque;
	}

	public void setImporteCheque(Double importeCheque) {
		this.importeCheque = importeCheque;
	}

	public Double getImporteBncaria() {
		return importeBncaria;
	}

	public void setImporteBncaria(Double importeBncaria) {
		this.importeBncaria = importeBncaria;
	}

	public Date getFechaOficio() {
		return fechaOficio;
	}

	public void setFechaOficio(Date fechaOficio) {
		this.fechaOficio = fechaOficio;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public String getDescripcionDispercion() {
		return descripcionDispercion;
	}

	public void setDescripcionDispercion(String descripcionDispercion) {
		this.descripcionDispercion = descripcionDispercion;
	}

	public ArrayList<DepositoDeleg> getListaDepositoDeleg() {
		return ListaDepositoDeleg;
	}

	/**
	 * The field name begins with a capital, so the plain name on the left already refers to the
	 * field and the parameter does not shadow it.
	 */
	public void setListaDepositoDeleg(ArrayList<DepositoDeleg> listaDepositoDeleg) {
		ListaDepositoDeleg = listaDepositoDeleg;
	}

	public int getMotivoCCRG() {
		return motivoCCRG;
	}

	public void setMotivoCCRG(int motivoCCRG) {
		this.motivoCCRG = motivoCCRG;
	}

	public int getMesCCRG() {
		return mesCCRG;
	}

	public void setMesCCRG(int mesCCRG) {
		this.mesCCRG = mesCCRG;
	}

	public int getTipoIncobrabilidad() {
		return tipoIncobrabilidad;
	}

	public void setTipoIncobrabilidad(int tipoIncobrabilidad) {
		this.tipoIncobrabilidad = tipoIncobrabilidad;
	}

	public int getIdCatTipoDoc() {
		return idCatTipoDoc;
	}

	public int getNumInferior() {
		return numInferior;
	}

	public void setNumInferior(int numInferior) {
		this.numInferior = numInferior;
	}

	public int getNumSuperior() {
		return numSuperior;
	}

	public void setNumSuperior(int numSuperior) {
		this.numSuperior = numSuperior;
	}

	public List<DocumentoCambio> getListaDocumentoCambio() {
		return listaDocumentoCambio;
	}

	public void setListaDocumentoCambio(List<DocumentoCambio> listaDocumentoCambio) {
		this.listaDocumentoCambio = listaDocumentoCambio;
	}

	public String getMensajeError() {
		return mensajeError;
	}

	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}

	/**
	 * @param reportes the reportes to set
	 */
	public void setReportes(ReportesIndicadoresBasicosGestionVO reportes) {
		this.reportes = reportes;
	}

	/**
	 * @return the reportes
	 */
	public ReportesIndicadoresBasicosGestionVO getReportes() {
		return reportes;
	}

	/**
	 * @param solicitarRadicacionImporte the solicitarRadicacionImporte to set
	 */
	public void setSolicitarRadicacionImporte(String solicitarRadicacionImporte) {
		this.solicitarRadicacionImporte = solicitarRadicacionImporte;
	}

	/**
	 * @return the solicitarRadicacionImporte
	 */
	public String getSolicitarRadicacionImporte() {
		return solicitarRadicacionImporte;
	}

	public String getReportPath() {
		return reportPath;
	}

	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public int getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(int idProvedor) {
		this.idProveedor = idProvedor;
	}

	public int getFacEmsionCredAdiconales() {
		return facEmsionCredAdiconales;
	}

	public void setFacEmsionCredAdiconales(int facEmsionCredAdiconales) {
		this.facEmsionCredAdiconales = facEmsionCredAdiconales;
	}

	/**
	 * The setter for this list is further down, next to setIdConvRedIntMor; both act on
	 * cambioDelegList.
	 */
	public List<CambioDelegacion> getCambioDelegList() {
		return cambioDelegList;
	}

	/**
	 * Autoboxes the primitive field; a field that was never set comes back as 0.0.
	 */
	public Double getAntiguedad() {
		return antiguedad;
	}

	/**
	 * Unboxes the argument into the double field, so a null argument fails here with
	 * NullPointerException.
	 */
	public void setAntiguedad(Double antiguedad) {
		this.antiguedad = antiguedad;
	}

	public int getVstatus() {
		return vstatus;
	}

	public void setVstatus(int vstatus) {
		this.vstatus = vstatus;
	}

	public int getVPlazoPrestamo() {
		return vPlazoPrestamo;
	}

	/**
	 * The parameter drops the v prefix, so the bare name on the left is the field; all the v and c
	 * setters below follow this pattern.
	 */
	public void setVPlazoPrestamo(int plazoPrestamo) {
		vPlazoPrestamo = plazoPrestamo;
	}

	public int getVPrestamosAnteriores() {
		return vPrestamosAnteriores;
	}

	public void setVPrestamosAnteriores(int prestamosAnteriores) {
		vPrestamosAnteriores = prestamosAnteriores;
	}
	
	public int getVPagosCaja() {
		return vPagosCaja;
	}

	public void setVPagosCaja(int pagosCaja) {
		vPagosCaja = pagosCaja;
	}

	public Double getVMorosidadPrestamoActual() {
		return vMorosidadPrestamoActual;
	}

	public void setVMorosidadPrestamoActual(Double morosidadPrestamoActual) {
		vMorosidadPrestamoActual = morosidadPrestamoActual;
	}

	public int getVPagosAdelantadosPrestamoActual() {
		return vPagosAdelantadosPrestamoActual;
	}

	public void setVPagosAdelantadosPrestamoActual(
			int pagosAdelantadosPrestamoActual) {
		vPagosAdelantadosPrestamoActual = pagosAdelantadosPrestamoActual;
	}

	public Double getVTasaNacionalMortalidad() {
		return vTasaNacionalMortalidad;
	}

	public void setVTasaNacionalMortalidad(Double tasaNacionalMortalidad) {
		vTasaNacionalMortalidad = tasaNacionalMortalidad;
	}
	
	public Double getVMorosidadRamo() {
		return vMorosidadRamo;
	}

	public void setVMorosidadRamo(Double morosidadRamo) {
		vMorosidadRamo = morosidadRamo;
	}

	public Double getVCalificacionRiesgoTotal() {
		return vCalificacionRiesgoTotal;
	}

	public void setVCalificacionRiesgoTotal(Double calificacionRiesgoTotal) {
		vCalificacionRiesgoTotal = calificacionRiesgoTotal;
	}

	public int getCstatus() {
		return cstatus;
	}

	public void setCstatus(int cstatus) {
		this.cstatus = cstatus;
	}

	public int getCPlazoPrestamo() {
		return cPlazoPrestamo;
	}

	public void setCPlazoPrestamo(int plazoPrestamo) {
		cPlazoPrestamo = plazoPrestamo;
	}

	public int getCPrestamosAnteriores() {
		return cPrestamosAnteriores;
	}

	public void setCPrestamosAnteriores(int prestamosAnteriores) {
		cPrestamosAnteriores = prestamosAnteriores;
	}
	
	public int getCPagosCaja() {
		return cPagosCaja;
	}

	public void setCPagosCaja(int pagosCaja) {
		cPagosCaja = pagosCaja;
	}

	public Double getCMorosidadPrestamoActual() {
		return cMorosidadPrestamoActual;
	}

	public void setCMorosidadPrestamoActual(Double morosidadPrestamoActual) {
		cMorosidadPrestamoActual = morosidadPrestamoActual;
	}

	public int getCPagosAdelantadosPrestamoActual() {
		return cPagosAdelantadosPrestamoActual;
	}

	public void setCPagosAdelantadosPrestamoActual(
			int pagosAdelantadosPrestamoActual) {
		cPagosAdelantadosPrestamoActual = pagosAdelantadosPrestamoActual;
	}

	public Double getCTasaNacionalMortalidad() {
		return cTasaNacionalMortalidad;
	}

	public void setCTasaNacionalMortalidad(Double tasaNacionalMortalidad) {
		cTasaNacionalMortalidad = tasaNacionalMortalidad;
	}

	public Double getCMorosidadRamo() {
		return cMorosidadRamo;
	}

	public void setCMorosidadRamo(Double morosidadRamo) {
		cMorosidadRamo = morosidadRamo;
	}

	public Double getCCalificacionRiesgoTotal() {
		return cCalificacionRiesgoTotal;
	}

	public void setCCalificacionRiesgoTotal(Double calificacionRiesgoTotal) {
		cCalificacionRiesgoTotal = calificacionRiesgoTotal;
	}
	
	public Double getVMontoPorRecuperar() {
		return vMontoPorRecuperar;
	}

	public void setVMontoPorRecuperar(Double montoPorRecuperar) {
		vMontoPorRecuperar = montoPorRecuperar;
	}

	public Double getVMontoRecuperado() {
		return vMontoRecuperado;
	}

	public void setVMontoRecuperado(Double montoRecuperado) {
		vMontoRecuperado = montoRecuperado;
	}

	public Integer getVNoPrestamosPorRecuperar() {
		return vNoPrestamosPorRecuperar;
	}

	public void setVNoPrestamosPorRecuperar(Integer noPrestamosPorRecuperar) {
		vNoPrestamosPorRecuperar = noPrestamosPorRecuperar;
	}

	public Integer getVNoPrestamosRecuperados() {
		return vNoPrestamosRecuperados;
	}

	public void setVNoPrestamosRecuperados(Integer noPrestamosRecuperados) {
		vNoPrestamosRecuperados = noPrestamosRecuperados;
	}

	public Integer getVNoDescuentosRechazados() {
		return vNoDescuentosRechazados;
	}

	public void setVNoDescuentosRechazados(Integer noDescuentosRechazados) {
		vNoDescuentosRechazados = noDescuentosRechazados;
	}

	public Integer getVNoDescuentosJustificados() {
		return vNoDescuentosJustificados;
	}

	public void setVNoDescuentosJustificados(Integer noDescuentosJustificados) {
		vNoDescuentosJustificados = noDescuentosJustificados;
	}

	public Integer getVImportesReportadosRetenidos() {
		return vImportesReportadosRetenidos;
	}

	public void setVImportesReportadosRetenidos(Integer importesReportadosRetenidos) {
		vImportesReportadosRetenidos = importesReportadosRetenidos;
	}

	public Integer getVEnterosReportadosTesoreria() {
		return vEnterosReportadosTesoreria;
	}

	public void setVEnterosReportadosTesoreria(Integer enterosReportadosTesoreria) {
		vEnterosReportadosTesoreria = enterosReportadosTesoreria;
	}

	public Integer getVEstatusNominaPasada() {
		return vEstatusNominaPasada;
	}

	public void setVEstatusNominaPasada(Integer estatusNominaPasada) {
		vEstatusNominaPasada = estatusNominaPasada;
	}

	public Double getVDistribucionCarteraMorosidad() {
		return vDistribucionCarteraMorosidad;
	}

	public void setVDistribucionCarteraMorosidad(
			Double distribucionCarteraMorosidad) {
		vDistribucionCarteraMorosidad = distribucionCarteraMorosidad;
	}

	public Integer getVMorosidad0_40() {
		return vMorosidad0_40;
	}

	public void setVMorosidad0_40(Integer morosidad0_40) {
		vMorosidad0_40 = morosidad0_40;
	}

	public Integer getVMorosidad1_60() {
		return vMorosidad1_60;
	}

	public void setVMorosidad1_60(Integer morosidad1_60) {
		vMorosidad1_60 = morosidad1_60;
	}

	public Integer getVMorosidad61_180() {
		return vMorosidad61_180;
	}

	public void setVMorosidad61_180(Integer morosidad61_180) {
		vMorosidad61_180 = morosidad61_180;
	}

	public Integer getVMorosidad181() {
		return vMorosidad181;
	}

	public void setVMorosidad181(Integer morosidad181) {
		vMorosidad181 = morosidad181;
	}

	public Double getCMontoPorRecuperar() {
		return cMontoPorRecuperar;
	}

	public void setCMontoPorRecuperar(Double montoPorRecuperar) {
		cMontoPorRecuperar = montoPorRecuperar;
	}

	public Double getCMontoRecuperado() {
		return cMontoRecuperado;
	}

	public void setCMontoRecuperado(Double montoRecuperado) {
		cMontoRecuperado = montoRecuperado;
	}

	public Integer getCNoPrestamosPorRecuperar() {
		return cNoPrestamosPorRecuperar;
	}

	public void setCNoPrestamosPorRecuperar(Integer noPrestamosPorRecuperar) {
		cNoPrestamosPorRecuperar = noPrestamosPorRecuperar;
	}

	public Integer getCNoPrestamosRecuperados() {
		return cNoPrestamosRecuperados;
	}

	public void setCNoPrestamosRecuperados(Integer noPrestamosRecuperados) {
		cNoPrestamosRecuperados = noPrestamosRecuperados;
	}

	public Integer getCNoDescuentosRechazados() {
		return cNoDescuentosRechazados;
	}

	public void setCNoDescuentosRechazados(Integer noDescuentosRechazados) {
		cNoDescuentosRechazados = noDescuentosRechazados;
	}

	public Integer getCNoDescuentosJustificados() {
		return cNoDescuentosJustificados;
	}

	public void setCNoDescuentosJustificados(Integer noDescuentosJustificados) {
		cNoDescuentosJustificados = noDescuentosJustificados;
	}

	public Integer getCImportesReportadosRetenidos() {
		return cImportesReportadosRetenidos;
	}

	public void setCImportesReportadosRetenidos(
			Integer importesReportadosRetenidos) {
		cImportesReportadosRetenidos = importesReportadosRetenidos;
	}

	public Integer getCEnterosReportadosTesoreria() {
		return cEnterosReportadosTesoreria;
	}

	public void setCEnterosReportadosTesoreria(Integer enterosReportadosTesoreria) {
		cEnterosReportadosTesoreria = enterosReportadosTesoreria;
	}

	public Integer getCEstatusNominaPasada() {
		return cEstatusNominaPasada;
	}

	public void setCEstatusNominaPasada(Integer estatusNominaPasada) {
		cEstatusNominaPasada = estatusNominaPasada;
	}

	public Double getCDistribucionCarteraMorosidad() {
		return cDistribucionCarteraMorosidad;
	}

	public void setCDistribucionCarteraMorosidad(
			Double distribucionCarteraMorosidad) {
		cDistribucionCarteraMorosidad = distribucionCarteraMorosidad;
	}

	public Integer getCMorosidad0_40() {
		return cMorosidad0_40;
	}

	public void setCMorosidad0_40(Integer morosidad0_40) {
		cMorosidad0_40 = morosidad0_40;
	}

	public Integer getCMorosidad1_60() {
		return cMorosidad1_60;
	}

	public void setCMorosidad1_60(Integer morosidad1_60) {
		cMorosidad1_60 = morosidad1_60;
	}

	public Integer getCMorosidad61_180() {
		return cMorosidad61_180;
	}

	public void setCMorosidad61_180(Integer morosidad61_180) {
		cMorosidad61_180 = morosidad61_180;
	}

	public Integer getCMorosidad181() {
		return cMorosidad181;
	}

	public void setCMorosidad181(Integer morosidad181) {
		cMorosidad181 = morosidad181;
	}

	public Integer getIdConvRedIntMor() {
		return idConvRedIntMor;
	}

	public void setIdConvRedIntMor(Integer idConvRedIntMor) {
		this.idConvRedIntMor = idConvRedIntMor;
	}

	public void setCambioDelegList(List<CambioDelegacion> cambioDelegList) {
		this.cambioDelegList = cambioDelegList;
	}

	public Integer getIdCreditoSol() {
		return idCreditoSol;
	}

	public void setIdCreditoSol(Integer idCreditoSol) {
		this.idCreditoSol = idCreditoSol;
	}

	public Integer getIdCatFormaPago() {
		return idCatFormaPago;
	}

	public void setIdCatFormaPago(Integer idCatFormaPago) {
		this.idCatFormaPago = idCatFormaPago;
	}

	public double getMontoLiquido() {
		return montoLiquido;
	}

	public void setMontoLiquido(double montoLiquido) {
		this.montoLiquido = montoLiquido;
	}

	public Integer getIdCreditoOtorgado() {
		return idCreditoOtorgado;
	}

	public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
		this.idCreditoOtorgado = idCreditoOtorgado;
	}

	public Integer getIdCatEstatusDoc() {
		return idCatEstatusDoc;
	}

	public void setIdCatEstatusDoc(Integer idCatEstatusDoc) {
		this.idCatEstatusDoc = idCatEstatusDoc;
	}

	public Integer getIdCatBanco() {
		return idCatBanco;
	}

	public void setIdCatBanco(Integer idCatBanco) {
		this.idCatBanco = idCatBanco;
	}

	public String getNumCtaBancaria() {
		return numCtaBancaria;
	}

	public void setNumCtaBancaria(String numCtaBancaria) {
		this.numCtaBancaria = numCtaBancaria;
	}

	public String getClabe() {
		return clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public Date getFechaEstatus() {
		return fechaEstatus;
	}

	public void setFechaEstatus(Date fechaEstatus) {
		this.fechaEstatus = fechaEstatus;
	}

	/**
	 * Copies the values of all public no-argument getters of this object into
	 * the generic attribute map, keyed by the getter name without "get".
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<String, Object> toMap() throws Exception {
		// key and methodName are reused for each method the loop visits.
		String key = null;
		String methodName = null;

		// attributes starts out as an empty HashMap, but it can still be null after
		// deserialization if it was null when written; this check makes toMap work in that case,
		// while the Mapa Generico accessors do not check.
		if (attributes == null)
			attributes = new HashMap<String, Object>();

		// map aliases attributes, so every put below writes into the object's own generic store,
		// and later Mapa Generico getters see those entries.
		Map<String, Object> map = attributes;

		String getPrefix = "get";

		Integer[] inumbers = { new Integer(1), new Integer(2) };

		// getClass gives the runtime class, so for a subclass instance the scan covers the methods
		// declared in that subclass, not the ones in this class.
		Class type = this.getClass();

		// getDeclaredMethods returns this class's own methods of every visibility but no inherited
		// ones, so getClass is excluded. The order is unspecified, but no two methods here yield
		// the same key and no getter reads a key that toMap writes for another getter, so the
		// order does not change the result.
		Method[] methods = type.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {

			// Only visibility is tested, so a public static method would pass; main passes this
			// test but fails the next one, since its name lacks the prefix and it takes a
			// parameter.
			if (Modifier.isPublic(methods[i].getModifiers())) {
				// Name and parameter count decide everything that follows; return type is never
				// checked.
				methodName = methods[i].getName();
				// The prefix test is case-sensitive and looks only at the name, so any public
				// no-argument method whose name begins with lowercase get is called. A void one
				// would add its key with a null value, since invoke returns null for void methods.
				if (methodName.startsWith(getPrefix)
						&& methods[i].getParameterTypes().length == 0) {
					// The key is the text after the last occurrence of "get": getNumRenrivan gives
					// "NumRenrivan" and getAlAnio gives "AlAnio". A name containing "get" again
					// after the prefix keeps only what follows that later occurrence.
					key = methodName.substring(methodName.lastIndexOf("get")
							+ "get".length(), methodName.length());
					// invoke accepts a null argument array for a method with no parameters.
					// Primitive results arrive boxed, for example an int as Integer. An exception
					// thrown inside a getter reaches the caller wrapped in
					// InvocationTargetException. A key that equals a Mapa Generico key replaces
					// that entry. getSaldo, getCatPagaduria, getOrdenesDescuento and the
					// getCreditoOtorgadoPlazo/Quincena getters rewrite their own key with the
					// value they just read.
					map.put(key, methods[i].invoke(this, null));
				}
			}
		}
		// Returns the attributes field itself, not a copy, so changes a caller makes alter what
		// the Mapa Generico getters return, and each later call keeps every earlier entry. For
		// example, after setPagosSaldos(list) and toMap, the list sits under both Pagos and
		// PagosSaldos. A value from setCreditoOtorgadoFechaOtorgamiento, which has no getter, also
		// appears because it is already in the map.
		return map;
	}

	/**
	 * Fills a few fields and prints the merged map. The output includes AlAnio=2000, Anio=2009,
	 * AnioFinal=2010, AnioInicial=2001 and ImporteOrden=120, plus defaults for everything else
	 * such as NSS=0, Antiguedad=0.0 and Rfc=null, in HashMap order.
	 */
	public static void main(String[] args) throws Exception {
		FiltroVO vo = new FiltroVO();

		vo.setAlAnio(2000);
		vo.setAnio(2009);
		vo.setAnioFinal(2010);
		vo.setAnioInicial(2001);
		vo.setConciliacionFacturaVSEnterosTesoreriaVO(new ConciliacionFacturaVSEnterosTesoreriaVO());
		vo.setFechaFinal(new Date());
		// Stores a Long, not a Double, which toMap prints unchanged; importeOrden accepts any
		// Number.
		vo.setImporteOrden(new Long(120));

		System.out.println(vo.toMap());
	}

	/**
	 * Declared after toMap but still part of the class's declared methods, so TipoCarga is in the
	 * map like any other getter.
	 */
	public String getTipoCarga() {
		return tipoCarga;
	}

	public void setTipoCarga(String tipoCarga) {
		this.tipoCarga = tipoCarga;
	}

	/********************* Mapa Generico *****************************/

	public void setOtorgamientoSaldos(CreditoOtorgado ot) {
		// Stored under "OtorgamientoSaldos", the key toMap derives from getOtorgamientoSaldos.
		// Values in this map are serialized together with the object.
		attributes.put("OtorgamientoSaldos", ot);
	}

	/**
	 * Casts whatever is under OtorgamientoSaldos; it returns null until the setter runs, and it
	 * throws ClassCastException if something of another type was put under that key.
	 */
	public CreditoOtorgado getOtorgamientoSaldos() {
		return (CreditoOtorgado) attributes.get("OtorgamientoSaldos");
	}

	/**
	 * The key is Pagos while toMap derives PagosSaldos from the getter, so after toMap the same
	 * list is reachable under both keys.
	 */
	public void setPagosSaldos(List<PagoPrestamoDAOVO> pagos) {
		attributes.put("Pagos", pagos);
	}

	public List<PagoPrestamoDAOVO> getPagosSaldos() {
		// The cast is unchecked because of generic erasure: a list with other element types stored
		// under Pagos passes here and fails only when an element is read as PagoPrestamoDAOVO.
		@SuppressWarnings("unchecked")
		List<PagoPrestamoDAOVO> list = (List<PagoPrestamoDAOVO>) attributes
				.get("Pagos");
		return list;
	}

	/**
	 * The setter name ends in Saldos but the getter is getOrdenesDescuento; both use the key
	 * OrdenesDescuento, which is also the key toMap writes, so no second entry appears.
	 */
	public void setOrdenesDescuentoSaldos(List<OrdenDescuento> ordenes) {
		attributes.put("OrdenesDescuento", ordenes);
	}

	public List<OrdenDescuento> getOrdenesDescuento() {
		@SuppressWarnings("unchecked")
		List<OrdenDescuento> list = (List<OrdenDescuento>) attributes
				.get("OrdenesDescuento");
		return list;
	}

	/**
	 * The key Saldo matches what toMap derives from getSaldo, so toMap puts back the same value it
	 * just read.
	 */
	public Saldo getSaldo() {
		return (Saldo) attributes.get("Saldo");
	}

	public void setSaldo(Saldo saldo) {
		attributes.put("Saldo", saldo);
	}

	/**
	 * No matching getter exists, so this date is reachable only through attributes, which means
	 * through the map toMap returns.
	 */
	public void setCreditoOtorgadoFechaOtorgamiento(Date fecha) {
		attributes.put("CreditoOtorgadoFechaOtorgamiento", fecha);
	}

	/**
	 * Holds a boxed Integer, so getCreditoOtorgadoPlazo returns null until set; a caller unboxing
	 * it to int before that gets NullPointerException.
	 */
	public void setCreditoOtorgadoPlazo(Integer plazo) {
		attributes.put("CreditoOtorgadoPlazo", plazo);
	}

	public Integer getCreditoOtorgadoPlazo() {
		return (Integer) attributes.get("CreditoOtorgadoPlazo");
	}

	public void setCreditoOtorgadoPeriodoDiferimiento(Integer quincenas) {
		attributes.put("CreditoOtorgadoPeriodoDiferimiento", quincenas);
	}

	public Integer getCreditoOtorgadoPeriodoDiferimiento() {
		return (Integer) attributes.get("CreditoOtorgadoPeriodoDiferimiento");
	}

	/**
	 * The fortnight values in this group are Strings, unlike the int quincena fields of the
	 * filter; no format is checked on the way in.
	 */
	public void setCreditoOtorgadoQuincenaInicio(String quicena) {
		attributes.put("CreditoOtorgadoQuincenaInicio", quicena);
	}

	public String getCreditoOtorgadoQuincenaInicio() {
		return (String) attributes.get("CreditoOtorgadoQuincenaInicio");
	}

	public void setCreditoOtorgadoQuincenaFin(String quicena) {
		attributes.put("CreditoOtorgadoQuincenaFin", quicena);
	}

	public String getCreditoOtorgadoQuincenaFin() {
		return (String) attributes.get("CreditoOtorgadoQuincenaFin");
	}

	public void setCreditoOtorgadoQuincenaInicioRegularizada(String quicena) {
		attributes.put("CreditoOtorgadoQuincenaInicioRegularizada", quicena);
	}

	public String getCreditoOtorgadoQuincenaInicioRegularizada() {
		return (String) attributes
				.get("CreditoOtorgadoQuincenaInicioRegularizada");
	}

	public void setCreditoOtorgadoQuincenaFinRegularizada(String quicena) {
		attributes.put("CreditoOtorgadoQuincenaFinRegularizada", quicena);
	}

	public String getCreditoOtorgadoQuincenaFinRegularizada() {
		return (String) attributes.get("CreditoOtorgadoQuincenaFinRegularizada");
	}

	/**
	 * The key is the short SaldoCapital while toMap uses CreditoOtorgadoSaldoCapital, so after
	 * toMap the map holds both; the same happens for SaldoIntereses and SaldoIVA below.
	 */
	public void setCreditoOtorgadoSaldoCapital(Double saldo) {
		attributes.put("SaldoCapital", saldo);
	}

	public Double getCreditoOtorgadoSaldoCapital() {
		return (Double) attributes.get("SaldoCapital");
	}

	public void setCreditoOtorgadoSaldoIntereses(Double saldo) {
		attributes.put("SaldoIntereses", saldo);
	}

	public Double getCreditoOtorgadoSaldoIntereses() {
		return (Double) attributes.get("SaldoIntereses");
	}

	public void setCreditoOtorgadoSaldoIVA(Double saldo) {
		attributes.put("SaldoIVA", saldo);
	}

	public Double getCreditoOtorgadoSaldoIVA() {
		return (Double) attributes.get("SaldoIVA");
	}

	/**
	 * The count is an Integer and the monto below is a Double; each has its own key, and neither
	 * is derived from the other.
	 */
	public void setCreditoOtorgadoPagosRealizados(Integer pagos) {
		attributes.put("CreditoOtorgadoPagosRealizados", pagos);
	}

	public Integer getCreditoOtorgadoPagosRealizados() {
		return (Integer) attributes.get("CreditoOtorgadoPagosRealizados");
	}

	public void setCreditoOtorgadoMontoPagosRealizados(Double monto) {
		attributes.put("CreditoOtorgadoMontoPagosRealizados", monto);
	}

	public Double getCreditoOtorgadoMontoPagosRealizados() {
		return (Double) attributes.get("CreditoOtorgadoMontoPagosRealizados");
	}

	/**
	 * The AnalisisRAcreditado accessors shorten the key prefix to AR. Each value round-trips
	 * through its getter, and toMap adds a second entry spelled in full, such as
	 * AnalisisRAcreditadoEstatus.
	 */
	public void setAnalisisRAcreditadoEstatus(Integer valor) {
		attributes.put("ARAcreditadoEstatus", valor);
	}

	public Integer getAnalisisRAcreditadoEstatus() {
		return (Integer) attributes.get("ARAcreditadoEstatus");
	}

	/**
	 * The Calif accessors of this group use the key spelling Calf; setter and getter agree, so the
	 * value round-trips, and toMap adds AnalisisRAcreditadoEstatusCalif alongside it.
	 */
	public void setAnalisisRAcreditadoEstatusCalif(String valor) {
		attributes.put("ARAcreditadoEstatusCalf", valor);
	}

	public String getAnalisisRAcreditadoEstatusCalif() {
		return (String) attributes.get("ARAcreditadoEstatusCalf");
	}

	public void setAnalisisRAcreditadoPlazo(Double valor) {
		attributes.put("ARAcreditadoPlazo", valor);
	}

	public Double getAnalisisRAcreditadoPlazo() {
		return (Double) attributes.get("ARAcreditadoPlazo");
	}

	public void setAnalisisRAcreditadoPlazoCalif(String valor) {
		attributes.put("ARAcreditadoPlazoCalf", valor);
	}

	public String getAnalisisRAcreditadoPlazoCalif() {
		return (String) attributes.get("ARAcreditadoPlazoCalf");
	}

	public void setAnalisisRAcreditadoHistorialCrediticio(Double valor) {
		attributes.put("ARAcreditadoHistorialCrediticio", valor);
	}

	public Double getAnalisisRAcreditadoHistorialCrediticio() {
		return (Double) attributes.get("ARAcreditadoHistorialCrediticio");
	}

	public void setAnalisisRAcreditadoHistorialCrediticioCalif(String valor) {
		attributes.put("ARAcreditadoHistorialCrediticioCalf", valor);
	}

	public String getAnalisisRAcreditadoHistorialCrediticioCalif() {
		return (String) attributes.get("ARAcreditadoHistorialCrediticioCalf");
	}

	public void setAnalisisRAcreditadoPrestamosAnt(Double valor) {
		attributes.put("ARAcreditadoPrestamosAnt", valor);
	}

	public Double getAnalisisRAcreditadoPrestamosAnt() {
		return (Double) attributes.get("ARAcreditadoPrestamosAnt");
	}

	public void setAnalisisRAcreditadoPrestamosAntCalif(String valor) {
		attributes.put("ARAcreditadoPrestamosAntCalf", valor);
	}

	public String getAnalisisRAcreditadoPrestamosAntCalif() {
		return (String) attributes.get("ARAcreditadoPrestamosAntCalf");
	}

	public void setAnalisisRAcreditadoPagosCaja(Double valor) {
		attributes.put("ARAcreditadoPagosCaja", valor);
	}

	public Double getAnalisisRAcreditadoPagosCaja() {
		return (Double) attributes.get("ARAcreditadoPagosCaja");
	}

	public void setAnalisisRAcreditadoPagosCajaCalif(String valor) {
		attributes.put("ARAcreditadoPagosCajaCalf", valor);
	}

	public String getAnalisisRAcreditadoPagosCajaCalif() {
		return (String) attributes.get("ARAcreditadoPagosCajaCalf");
	}

	public void setAnalisisRAcreditadoMorosidad(Double valor) {
		attributes.put("ARAcreditadoMorosidad", valor);
	}

	public Double getAnalisisRAcreditadoMorosidad() {
		return (Double) attributes.get("ARAcreditadoMorosidad");
	}

	public void setAnalisisRAcreditadoMorosidadCalif(String valor) {
		attributes.put("ARAcreditadoMorosidadCalf", valor);
	}

	public String getAnalisisRAcreditadoMorosidadCalif() {
		return (String) attributes.get("ARAcreditadoMorosidadCalf");
	}

	public void setAnalisisRAcreditadoPagosAdelantados(Double valor) {
		attributes.put("ARAcreditadoPagosAdelantados", valor);
	}

	public Double getAnalisisRAcreditadoPagosAdelantados() {
		return (Double) attributes.get("ARAcreditadoPagosAdelantados");
	}

	public void setAnalisisRAcreditadoPagosAdelantadosCalif(String valor) {
		attributes.put("ARAcreditadoPagosAdelantadosCalf", valor);
	}

	public String getAnalisisRAcreditadoPagosAdelantadosCalif() {
		return (String) attributes.get("ARAcreditadoPagosAdelantadosCalf");
	}

	public void setAnalisisRAcreditadoMortalidad(Double valor) {
		attributes.put("ARAcreditadoMortalidad", valor);
	}

	public Double getAnalisisRAcreditadoMortalidad() {
		return (Double) attributes.get("ARAcreditadoMortalidad");
	}

	public void setAnalisisRAcreditadoMortalidadCalif(String valor) {
		attributes.put("ARAcreditadoMortalidadCalf", valor);
	}

	public String getAnalisisRAcreditadoMortalidadCalif() {
		return (String) attributes.get("ARAcreditadoMortalidadCalf");
	}

	/**
	 * Overall pair for the acreditado group: ARAcreditado holds a Double and ARAcreditadoCalf a
	 * String, each separate from the partial entries above.
	 */
	public void setAnalisisRAcreditado(Double valor) {
		attributes.put("ARAcreditado", valor);
	}

	public Double getAnalisisRAcreditado() {
		return (Double) attributes.get("ARAcreditado");
	}

	public void setAnalisisRAcreditadoCalif(String valor) {
		attributes.put("ARAcreditadoCalf", valor);
	}

	public String getAnalisisRAcreditadoCalif() {
		return (String) attributes.get("ARAcreditadoCalf");
	}

	/**
	 * The key CatPagaduria matches the one toMap derives from getCatPagaduria, so toMap writes the
	 * same object back under it; this entry is apart from the int pagaduria and String
	 * idRPagaduria fields.
	 */
	public void setCatPagaduria(CatPagaduria pagaduria) {
		attributes.put("CatPagaduria", pagaduria);
	}

	public CatPagaduria getCatPagaduria() {
		return (CatPagaduria) attributes.get("CatPagaduria");
	}

	/**
	 * The AR keys from here on drop the Acreditado part; each getter casts to the type its setter
	 * takes, Integer here and Double for the amounts below.
	 */
	public void setAnalisisRCreditosVigentes(Integer valor) {
		attributes.put("ARCreditosVigentes", valor);
	}

	public Integer getAnalisisRCreditosVigentes() {
		return (Integer) attributes.get("ARCreditosVigentes");
	}

	public void setAnalisisRMontoRecuperado(Double valor) {
		attributes.put("ARMontoRecuperado", valor);
	}

	public Double getAnalisisRMontoRecuperado() {
		return (Double) attributes.get("ARMontoRecuperado");
	}

	public void setAnalisisRMontoTotalColocado(Double valor) {
		attributes.put("ARMontoTotalColocado", valor);
	}

	public Double getAnalisisRMontoTotalColocado() {
		return (Double) attributes.get("ARMontoTotalColocado");
	}

	public void setAnalisisRMontoPorRecuperar(Double valor) {
		attributes.put("ARMontoPorRecuperar", valor);
	}

	public Double getAnalisisRMontoPorRecuperar() {
		return (Double) attributes.get("ARMontoPorRecuperar");
	}

	public void setAnalisisRRamoPorcentajeRecuperacion(Double valor) {
		attributes.put("ARRamoPorcentajeRecuperacion", valor);
	}

	public Double getAnalisisRRamoPorcentajeRecuperacion() {
		return (Double) attributes.get("ARRamoPorcentajeRecuperacion");
	}

	/**
	 * In this Ramo group the Calif keys are spelled out in full, unlike the Calf keys of the
	 * acreditado group.
	 */
	public void setAnalisisRRamoPorcentajeRecuperacionCalif(String valor) {
		attributes.put("ARRamoPorcentajeRecuperacionCalif", valor);
	}

	public String getAnalisisRRamoPorcentajeRecuperacionCalif() {
		return (String) attributes.get("ARRamoPorcentajeRecuperacionCalif");
	}

	public void setAnalisisRRamoRechazosNoJustificados(Double valor) {
		attributes.put("ARRamoRechazosNoJustificados", valor);
	}

	public Double getAnalisisRRamoRechazosNoJustificados() {
		return (Double) attributes.get("ARRamoRechazosNoJustificados");
	}

	public void setAnalisisRRamoRechazosNoJustificadosCalif(String valor) {
		attributes.put("ARRamoRechazosNoJustificadosCalif", valor);
	}

	public String getAnalisisRRamoRechazosNoJustificadosCalif() {
		return (String) attributes.get("ARRamoRechazosNoJustificadosCalif");
	}

	public void setAnalisisRRamoTesoreria(Double valor) {
		attributes.put("ARRamoTesoreria", valor);
	}

	public Double getAnalisisRRamoTesoreria() {
		return (Double) attributes.get("ARRamoTesoreria");
	}

	public void setAnalisisRRamoTesoreriaCalif(String valor) {
		attributes.put("ARRamoTesoreriaCalif", valor);
	}

	public String getAnalisisRRamoTesoreriaCalif() {
		return (String) attributes.get("ARRamoTesoreriaCalif");
	}

	public void setAnalisisRRamoActualizacionInfo(Double valor) {
		attributes.put("ARRamoActualizacionInfo", valor);
	}

	public Double getAnalisisRRamoActualizacionInfo() {
		return (Double) attributes.get("ARRamoActualizacionInfo");
	}

	public void setAnalisisRRamoActualizacionInfoCalif(String valor) {
		attributes.put("ARRamoActualizacionInfoCalif", valor);
	}

	public String getAnalisisRRamoActualizacionInfoCalif() {
		return (String) attributes.get("ARRamoActualizacionInfoCalif");
	}

	public void setAnalisisRRamo(Double valor) {
		attributes.put("ARRamo", valor);
	}

	public Double getAnalisisRRamo() {
		return (Double) attributes.get("ARRamo");
	}

	/**
	 * Shares the key ARRamoCalif with getAnalisisRRamoInfoCalif, whose name differs; toMap
	 * therefore lists that value again as AnalisisRRamoInfoCalif.
	 */
	public void setAnalisisRRamoCalif(String valor) {
		attributes.put("ARRamoCalif", valor);
	}

	public String getAnalisisRRamoInfoCalif() {
		return (String) attributes.get("ARRamoCalif");
	}

	/**
	 * Stores a CatDelegacion entity in the map, apart from the int idCatDelegacion filter field.
	 */
	public void setAnalisisRDelegacionCatDelegacion(CatDelegacion del) {
		attributes.put("ARDelegacionCatDelegacion", del);
	}

	public CatDelegacion getAnalisisRDelegacionCatDelegacion() {
		return (CatDelegacion) attributes.get("ARDelegacionCatDelegacion");
	}

	public void setAnalisisRDelegacionNumRamos(Integer valor) {
		attributes.put("ARDelegacionNumRamos", valor);
	}

	public Integer getAnalisisRDelegacionNumRamos() {
		return (Integer) attributes.get("ARDelegacionNumRamos");
	}

	public void setAnalisisRDelegacionAccionesCobranza(Double valor) {
		attributes.put("ARDelegacionAccionesCobranza", valor);
	}

	public Double getAnalisisRDelegacionAccionesCobranza() {
		return (Double) attributes.get("ARDelegacionAccionesCobranza");
	}

	public void setAnalisisRDelegacionAccionesCobranzaCalif(String valor) {
		attributes.put("ARDelegacionAccionesCobranzaCalif", valor);
	}

	public String getAnalisisRDelegacionAccionesCobranzaCalif() {
		return (String) attributes.get("ARDelegacionAccionesCobranzaCalif");
	}

	/**
	 * Writes ARDelegacionExternos, the key getAnalisisRDelegacionExternos reads.
	 * getAnalisisRDelegacionDespExternos reads the separate key ARDelegacionDespExternos.
	 */
	public void setAnalisisRDelegacionExternos(Double valor) {
		attributes.put("ARDelegacionExternos", valor);
	}

	public Double getAnalisisRDelegacionDespExternos() {
		return (Double) attributes.get("ARDelegacionDespExternos");
	}

	/**
	 * Writes ARDelegacionDespExternosCalif, a key that none of the getters here reads, so after
	 * this call the value is reachable only through attributes and toMap.
	 */
	public void setAnalisisRDelegacionDespExternosCalif(String valor) {
		attributes.put("ARDelegacionDespExternosCalif", valor);
	}

	public Double getAnalisisRDelegacionExternos() {
		return (Double) attributes.get("ARDelegacionExternos");
	}

	public void setAnalisisRDelegacionExternosCalif(String valor) {
		attributes.put("ARDelegacionExternosCalif", valor);
	}

	public String getAnalisisRDelegacionExternosCalif() {
		return (String) attributes.get("ARDelegacionExternosCalif");
	}

	public void setAnalisisRDelegacion(Double valor) {
		attributes.put("ARDelegacion", valor);
	}

	public Double getAnalisisRDelegacion() {
		return (Double) attributes.get("ARDelegacion");
	}

	public void setAnalisisRDelegacionCalif(String valor) {
		attributes.put("ARDelegacionCalif", valor);
	}

	public String getAnalisisRDelegacionCalif() {
		return (String) attributes.get("ARDelegacionCalif");
	}

	/**
	 * Held as an Integer, unlike the String fortnight values of the CreditoOtorgado group.
	 */
	public void setAnalisisRQuincenaAplicacion(Integer valor) {
		attributes.put("ARQuincenaAplicacion", valor);
	}

	public Integer getAnalisisRQuincenaAplicacion() {
		return (Integer) attributes.get("ARQuincenaAplicacion");
	}

	public void setAnalisisRMorosidad(Double valor) {
		attributes.put("ARMorosidad", valor);
	}

	public Double getAnalisisRMorosidad() {
		return (Double) attributes.get("ARMorosidad");
	}

	public void setAnalisisRMorosidadCalif(String valor) {
		attributes.put("ARMorosidadCalif", valor);
	}

	public String getAnalisisRMorosidadCalif() {
		return (String) attributes.get("ARMorosidadCalif");
	}

	/**
	 * An ordinary field, not a map entry; toMap picks it up through this getter under
	 * Derechohabiente.
	 */
	public Derechohabiente getDerechohabiente() {
		return derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	public Date getFechaCartera() {
		return fechaCartera;
	}

	public void setFechaCartera(Date fechaCartera) {
		this.fechaCartera = fechaCartera;
	}

	/**
	 * @param tableroControlVO the tableroControlVO to set
	 */
	public void setTableroControlVO(TableroControlVO tableroControlVO) {
		this.tableroControlVO = tableroControlVO;
	}

	/**
	 * @return the tableroControlVO
	 */
	public TableroControlVO getTableroControlVO() {
		return tableroControlVO;
	}

	public PropuestaReduccionInteresVO getPropuestaReduccionInteresVO() {
		return propuestaReduccionInteresVO;
	}

	public void setPropuestaReduccionInteresVO(
			PropuestaReduccionInteresVO propuestaReduccionInteresVO) {
		this.propuestaReduccionInteresVO = propuestaReduccionInteresVO;
	}

	/**
	 * The tesoreria list and the global object are held as given, by reference; their own contents
	 * are not examined.
	 */
	public void setConciliacionDetalleTesoreria(
			List<ConciliacionDetalleTesoreria> conciliacionDetalleTesoreria) {
		this.conciliacionDetalleTesoreria = conciliacionDetalleTesoreria;
	}

	public List<ConciliacionDetalleTesoreria> getConciliacionDetalleTesoreria() {
		return conciliacionDetalleTesoreria;
	}

	public void setConciliacionGlobalTesoreria(
			ConciliacionGlobalTesoreria conciliacionGlobalTesoreria) {
		this.conciliacionGlobalTesoreria = conciliacionGlobalTesoreria;
	}

	public ConciliacionGlobalTesoreria getConciliacionGlobalTesoreria() {
		return conciliacionGlobalTesoreria;
	}

	/**
	 * @param modulo the modulo to set
	 */
	public void setModulo(int modulo) {
		this.modulo = modulo;
	}

	/**
	 * @return the modulo
	 */
	public int getModulo() {
		return modulo;
	}

	/**
	 * @param capturaPresolicitudVO the capturaPresolicitudVO to set
	 */
	public void setCapturaPresolicitudVO(CapturaPresolicitudVO capturaPresolicitudVO) {
		this.capturaPresolicitudVO = capturaPresolicitudVO;
	}

	/**
	 * @return the capturaPresolicitudVO
	 */
	public CapturaPresolicitudVO getCapturaPresolicitudVO() {
		return capturaPresolicitudVO;
	}

	/**
	 * @param capturaPresolicitudList the capturaPresolicitudList to set
	 */
	public void setCapturaPresolicitudList(
			List<CapturaPresolicitudVO> capturaPresolicitudList) {
		this.capturaPresolicitudList = capturaPresolicitudList;
	}

	/**
	 * @return the capturaPresolicitudList
	 */
	public List<CapturaPresolicitudVO> getCapturaPresolicitudList() {
		return capturaPresolicitudList;
	}

	/**
	 * Reads the capitalised field; the toMap key is IdTipoPrestamo.
	 */
	public Integer getIdTipoPrestamo() {
		return IdTipoPrestamo;
	}

	public void setIdTipoPrestamo(Integer idTipoPrestamo) {
		IdTipoPrestamo = idTipoPrestamo;
	}

	public TransferenciaPrestamoVO getTransferenciaPrestamoVO() {
		return transferenciaPrestamoVO;
	}

	public void setTransferenciaPrestamoVO(
			TransferenciaPrestamoVO transferenciaPrestamoVO) {
		this.transferenciaPrestamoVO = transferenciaPrestamoVO;
	}

	/**
	 * @param historico the historico to set
	 */
	public void setHistorico(Boolean historico) {
		this.historico = historico;
	}

	/**
	 * @return the historico
	 */
	public Boolean getHistorico() {
		return historico;
	}

	/**
	 * @param reporteMovHistorialCuentaVOList the reporteMovHistorialCuentaVOList to set
	 */
	public void setReporteMovHistorialCuentaVOList(
			List<ReporteMovHistorialCuentaVO> reporteMovHistorialCuentaVOList) {
		this.reporteMovHistorialCuentaVOList = reporteMovHistorialCuentaVOList;
	}

	/**
	 * @return the reporteMovHistorialCuentaVOList
	 */
	public List<ReporteMovHistorialCuentaVO> getReporteMovHistorialCuentaVOList() {
		return reporteMovHistorialCuentaVOList;
	}

	/**
	 * Reads the public field, so a value assigned directly to citatorioLote or citatorioDos is
	 * what this getter and toMap return.
	 */
	public Boolean getCitatorioLote() {
		return citatorioLote;
	}

	public void setCitatorioLote(Boolean citatorioLote) {
		this.citatorioLote = citatorioLote;
	}

	public Boolean getCitatorioDos() {
		return citatorioDos;
	}

	public void setCitatorioDos(Boolean citatorioDos) {
		this.citatorioDos = citatorioDos;
	}

	/**
	 * String, unlike most catalog ids here; stored and returned unchanged, and listed by toMap as
	 * IdCategoriaPag.
	 */
	public void setIdCategoriaPag(String idCategoriaPag) {
		this.idCategoriaPag = idCategoriaPag;
	}

	public String getIdCategoriaPag() {
		return idCategoriaPag;
	}
	
}
