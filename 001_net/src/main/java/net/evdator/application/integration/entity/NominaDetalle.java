/*
 * Maps one row of nomina_detalle through JPA property access: the mapping annotations sit on the
 * getters, so Hibernate reads and writes each column through the matching getter and setter pair.
 * Each row must point to a parent Nomina through fk_nomina and may point to a CatNombramiento. The
 * remaining fields are plain columns of amounts, codes, text and two dates. The no-argument
 * constructor zeroes most amounts, while the other two constructors keep whatever values they
 * receive, nulls included. The class only holds data: it does no arithmetic between its amounts
 * and checks no lengths or ranges.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "nomina_detalle")
public class NominaDetalle implements Serializable {

	private Integer idNominaDetalle;
	private Nomina nomina;
	private CatNombramiento catNombramiento;
	private Integer renrivan;
	private String rfc;
	private Double sueldo;
	private String nombre;
	private String claveCobro;
	private Date fechaDesde;
	private Date fechaHasta;
	private Integer seguroSalud;
	private Integer socialCultural;
	private Integer riesgoTrabajo;
	private Integer invalidezVida;
	private Integer fovissste;
	private Double otraAportacion;
	private Double descAdicional;
	private Double descPersonal;
	private Double adeudoSerMed;
	private Integer descTipoHab;
	private Double importeTipoHab;
	private Integer descSeguroHab;
	private Double impSeguroHab;
	private String curp;
	private Double sumando;
	private String fechaProceso;
	private String nss;
	private Double cotizacionSar;
	private Integer tipReg;
	private Double deduccionFovissste;
	private String clabe;
	private Double descPensionAl;
	private Double totalPercepciones;

	/**
	 * Only the amounts, nombre and claveCobro get defaults here: 0 for numbers and "" for the two
	 * strings. renrivan, rfc, curp, nss, clabe, tipReg, fechaProceso, both dates and catNombramiento
	 * stay null. JPA also relies on this no-argument constructor when it loads rows.
	 */
	public NominaDetalle() {
		// Asignación de valores default a atributos necesarios
		this.sueldo = 0.0;
		this.nombre = "";
		this.claveCobro = "";
		this.seguroSalud = 0;
		this.socialCultural = 0;
		this.riesgoTrabajo = 0;
		this.invalidezVida = 0;
		this.fovissste = 0;
		this.otraAportacion= 0.0;
		this.descAdicional = 0.0;
		this.descPersonal = 0.0;
		this.adeudoSerMed = 0.0;
		this.descTipoHab = 0;
		this.importeTipoHab = 0.0;
		this.descSeguroHab = 0;
		this.impSeguroHab = 0.0;		
		this.sumando = 0.0;		
		this.cotizacionSar = 0.0;		
		this.deduccionFovissste = 0.0;		
		this.descPensionAl = 0.0;	
		this.totalPercepciones= 0.0;
		

	}

	/**
	 * Sets only the id and the parent and does not run the no-argument constructor's defaults, so
	 * every amount and both strings stay null. For example, getSueldo() returns null on an object
	 * built here, where new NominaDetalle() gives 0.0. Code that adds up amounts must set them
	 * first or check for null.
	 */
	public NominaDetalle(Integer idNominaDetalle, Nomina nomina) {
		this.idNominaDetalle = idNominaDetalle;
		this.nomina = nomina;
	}

	/**
	 * Copies every argument into the field of the same name with no checks or defaults, so a null
	 * amount stays null instead of becoming 0. Arguments follow field order, and swapping two of
	 * the same type, such as rfc and nombre or any two Doubles, still compiles and stores the
	 * values in the wrong columns.
	 */
	public NominaDetalle(Integer idNominaDetalle, Nomina nomina, CatNombramiento catNombramiento,
			Integer renrivan, String rfc, Double sueldo, String nombre, String claveCobro, Date fechaDesde,
			Date fechaHasta, Integer seguroSalud, Integer socialCultural, Integer riesgoTrabajo,
			Integer invalidezVida, Integer fovissste, Double otraAportacion, Double descAdicional, Double descPersonal,
			Double adeudoSerMed, Integer descTipoHab, Double importeTipoHab, Integer descSeguroHab, Double impSeguroHab,
			String curp, Double sumando, String fechaProceso, String nss, Double cotizacionSar, Integer tipReg,
			Double deduccionFovissste, String clabe, Double descPensionAl, Double totalPercepciones) {

		this.idNominaDetalle = idNominaDetalle;
		this.nomina = nomina;
		this.catNombramiento = catNombramiento;
		this.renrivan = renrivan;
		this.rfc = rfc;
		this.sueldo = sueldo;
		this.nombre = nombre;
		this.claveCobro = claveCobro;
		this.fechaDesde = fechaDesde;
		this.fechaHasta = fechaHasta;
		this.seguroSalud = seguroSalud;
		this.socialCultural = socialCultural;
		this.riesgoTrabajo = riesgoTrabajo;
		this.invalidezVida = invalidezVida;
		this.fovissste = fovissste;
		this.otraAportacion= otraAportacion;
		this.descAdicional = descAdicional;
		this.descPersonal = descPersonal;
		this.adeudoSerMed = adeudoSerMed;
		this.descTipoHab = descTipoHab;
		this.importeTipoHab = importeTipoHab;
		this.descSeguroHab = descSeguroHab;
		this.impSeguroHab = impSeguroHab;		
		this.curp = curp;
		this.sumando = sumando;
		this.fechaProceso = fechaProceso;		
		this.nss = nss;	
		this.cotizacionSar = cotizacionSar;		
		this.tipReg = tipReg;
		this.deduccionFovissste = deduccionFovissste;		
		this.clabe = clabe;
		this.descPensionAl = descPensionAl;		
		this.totalPercepciones = totalPercepciones;

	}

	/*
	 * GETTERS AND SETTERS METHODS
	 * 
	 */

	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_nomina_detalle", unique = true, nullable = false)
	public Integer getIdNominaDetalle() {
		// The increment strategy declared above picks the key. It starts from the highest
		// id_nomina_detalle in the table and adds one in memory for each new row, so if the
		// highest stored id is 41, the next two persisted details get 42 and 43.
		return this.idNominaDetalle;
	}

	public void setIdNominaDetalle(Integer idNominaDetalle) {
		this.idNominaDetalle = idNominaDetalle;
	}

	/**
	 * The cascade covers PERSIST, MERGE and REFRESH but not REMOVE. Persisting or merging a detail
	 * is passed on to its parent Nomina, and deleting it leaves that Nomina in place. fk_nomina is
	 * not nullable, so nomina must be set before persisting.
	 */
	@ManyToOne(fetch=FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
	@JoinColumn(name = "fk_nomina", nullable = false)
	public Nomina getNomina() {
		// With LAZY fetch this can return an uninitialized proxy. Reading that proxy's fields
		// after the Hibernate session has closed throws LazyInitializationException, so touch it
		// inside the transaction when the parent's data is needed.
		return this.nomina;
	}

	/**
	 * On a managed detail, replacing the parent rewrites fk_nomina at the next flush, which moves
	 * the row under the other Nomina.
	 */
	public void setNomina(Nomina nomina) {
		this.nomina = nomina;
	}

	/**
	 * Optional link through fk_tipo_nombramiento with no cascade. A CatNombramiento set here must
	 * already be stored: an unsaved one makes the flush fail instead of being inserted. It is lazy
	 * like nomina, with the same proxy behaviour.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "fk_tipo_nombramiento")
	public CatNombramiento getCatNombramiento() {
		return this.catNombramiento;
	}

	/**
	 * Passing null clears fk_tipo_nombramiento at the next flush, since this join column allows
	 * nulls.
	 */
	public void setCatNombramiento(CatNombramiento catNombramiento) {
		this.catNombramiento = catNombramiento;
	}

	@Column(name = "renrivan")
	public Integer getRenrivan() {
		return this.renrivan;
	}

	public void setRenrivan(Integer renrivan) {
		this.renrivan = renrivan;
	}

	/**
	 * The length values on rfc, nombre, claveCobro, curp, nss and clabe only size the columns. The
	 * setters accept any string, so an oversized value reaches the database unchecked.
	 */
	@Column(name = "rfc", length = 13)
	public String getRfc() {
		return this.rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	@Column(name = "sueldo", precision = 12)
	public Double getSueldo() {
		return this.sueldo;
	}

	/**
	 * The setters for the Double amounts accept null, which replaces the 0.0 default, and the
	 * getters hand that null back unchanged.
	 */
	public void setSueldo(Double sueldo) {
		this.sueldo = sueldo;
	}

	@Column(name = "nombre", length = 40)
	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Column(name = "clave_cobro", length = 30)
	public String getClaveCobro() {
		return this.claveCobro;
	}

	public void setClaveCobro(String claveCobro) {
		this.claveCobro = claveCobro;
	}

	/**
	 * Mapped as SQL DATE for both fechaDesde and fechaHasta, so any time of day on the Date is
	 * dropped when the row is written and does not come back on reload.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_desde", length = 4)
	public Date getFechaDesde() {
		return this.fechaDesde;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_hasta", length = 4)
	public Date getFechaHasta() {
		return this.fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	@Column(name = "seguro_salud")
	public Integer getSeguroSalud() {
		return this.seguroSalud;
	}

	public void setSeguroSalud(Integer seguroSalud) {
		this.seguroSalud = seguroSalud;
	}

	@Column(name = "social_cultural")
	public Integer getSocialCultural() {
		return this.socialCultural;
	}

	public void setSocialCultural(Integer socialCultural) {
		this.socialCultural = socialCultural;
	}

	@Column(name = "riesgo_trabajo")
	public Integer getRiesgoTrabajo() {
		return this.riesgoTrabajo;
	}

	public void setRiesgoTrabajo(Integer riesgoTrabajo) {
		this.riesgoTrabajo = riesgoTrabajo;
	}

	@Column(name = "invalidez_vida")
	public Integer getInvalidezVida() {
		return this.invalidezVida;
	}

	public void setInvalidezVida(Integer invalidezVida) {
		this.invalidezVida = invalidezVida;
	}

	@Column(name = "fovissste")
	public Integer getFovissste() {
		return this.fovissste;
	}

	public void setFovissste(Integer fovissste) {
		this.fovissste = fovissste;
	}
	
	@Column(name = "otra_aportacion", precision = 4)
	public Double getOtraAportacion() {
		return this.otraAportacion;
	}

	public void setOtraAportacion(Double otraAportacion) {
		this.otraAportacion = otraAportacion;
	}

	@Column(name = "desc_adicional", precision = 6)
	public Double getDescAdicional() {
		return this.descAdicional;
	}

	public void setDescAdicional(Double descAdicional) {
		this.descAdicional = descAdicional;
	}

	@Column(name = "desc_personal", precision = 6)
	public Double getDescPersonal() {
		return this.descPersonal;
	}

	public void setDescPersonal(Double descPersonal) {
		this.descPersonal = descPersonal;
	}

	@Column(name = "adeudo_ser_med", precision = 6)
	public Double getAdeudoSerMed() {
		return this.adeudoSerMed;
	}

	public void setAdeudoSerMed(Double adeudoSerMed) {
		this.adeudoSerMed = adeudoSerMed;
	}

	@Column(name = "desc_tipo_hab")
	public Integer getDescTipoHab() {
		return this.descTipoHab;
	}

	public void setDescTipoHab(Integer descTipoHab) {
		this.descTipoHab = descTipoHab;
	}

	@Column(name = "importe_tipo_hab", precision = 6)
	public Double getImporteTipoHab() {
		return this.importeTipoHab;
	}

	public void setImporteTipoHab(Double importeTipoHab) {
		this.importeTipoHab = importeTipoHab;
	}

	@Column(name = "desc_seguro_hab")
	public Integer getDescSeguroHab() {
		return this.descSeguroHab;
	}

	public void setDescSeguroHab(Integer descSeguroHab) {
		this.descSeguroHab = descSeguroHab;
	}

	@Column(name = "imp_seguro_hab", precision = 6)
	public Double getImpSeguroHab() {
		return this.impSeguroHab;
	}

	public void setImpSeguroHab(Double impSeguroHab) {
		this.impSeguroHab = impSeguroHab;
	}
	
	
	@Column(name = "curp", length = 18)
	public String getCurp() {
		return this.curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	@Column(name = "sumando", precision = 7)
	public Double getSumando() {
		return this.sumando;
	}

	public void setSumando(Double sumando) {
		this.sumando = sumando;
	}
	
	/**
	 * Kept as text of up to 8 characters rather than as a Date. Nothing in this class parses or
	 * checks its format, unlike the two Temporal date columns.
	 */
	@Column(name = "fecha_proceso", length = 8)
	public String getFechaProceso() {
		return this.fechaProceso;
	}

	public void setFechaProceso (String fechaProceso) {
		this.fechaProceso = fechaProceso;
	}

	@Column(name = "nss", length = 11)
	public String getNss() {
		return this.nss;
	}

	public void setNss(String nss) {
		this.nss = nss;
	}

	
	
	@Column(name = "cotizacion_sar", precision = 12)
	public Double getCotizacionSar() {
		return this.cotizacionSar;
	}

	public void setCotizacionSar(Double cotizacionSar) {
		this.cotizacionSar = cotizacionSar;
	}

	@Column(name = "tip_reg")
	public Integer getTipReg() {
		return this.tipReg;
	}

	public void setTipReg(Integer tipReg) {
		this.tipReg = tipReg;
	}

	@Column(name = "deduccion_fovissste", precision = 7)
	public Double getDeduccionFovissste() {
		return this.deduccionFovissste;
	}

	public void setDeduccionFovissste(Double deduccionFovissste) {
		this.deduccionFovissste = deduccionFovissste;
	}
	
	@Column(name = "clabe", length = 18)
	public String getClabe() {
		return this.clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}
	
	@Column(name = "desc_pension_al", precision = 6)
	public Double getDescPensionAl() {
		return this.descPensionAl;
	}

	public void setDescPensionAl(Double descPensionAl) {
		this.descPensionAl = descPensionAl;
	}

	@Column(name = "total_percepciones", precision = 8)
	public Double getTotalPercepciones() {
		return this.totalPercepciones;
	}

	public void setTotalPercepciones(Double totalPercepciones) {
		this.totalPercepciones = totalPercepciones;
	}

}
