/*
 * JPA entity for one row of table nom_det_respaldo: a detail record that must point to one
 * NominaRespaldo header and may point to one CatNombramiento. The mapping annotations sit on the
 * getters, so the provider reads and writes state through the getter/setter pairs rather than the
 * fields; renaming a mapped getter without its setter breaks the mapping. The class holds no
 * logic. Constructors and setters store values as given, with no checks, so any validation of
 * lengths, ranges or nulls is left to callers and the database. The id is not generated, so
 * callers must assign it before persisting.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Implements Serializable so detached instances can be serialized. Serializing an instance also
 * requires each referenced object it holds, such as the NominaRespaldo, to be serializable.
 */
@Entity
@Table(name = "nom_det_respaldo")
public class NomDetRespaldo implements Serializable {

	/**
	 * Every field uses a wrapper type, so a column left unset is null and maps to SQL NULL rather
	 * than 0. Code that unboxes a getter such as getSueldo() into a primitive must handle null
	 * first.
	 */
	private Integer idNomDetRespaldo;
	private NominaRespaldo nominaRespaldo;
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
	private Double deduccionFovisste;
	private String clabe;
	private Double desPensionAl;
	private Double totalPercepciones;

	/**
	 * No-argument constructor the JPA provider uses to build instances for rows loaded from the
	 * database; it leaves every field null.
	 */
	public NomDetRespaldo() {
	}

	/**
	 * Sets only the two values the mapping requires to be non-null: the id and the owning
	 * NominaRespaldo. Every other column stays null until its setter is called.
	 */
	public NomDetRespaldo(Integer idNomDetRespaldo,
			NominaRespaldo nominaRespaldo) {
		this.idNomDetRespaldo = idNomDetRespaldo;
		this.nominaRespaldo = nominaRespaldo;
	}

	/**
	 * Copies each argument into its field in order, with no checks. Many neighbouring parameters
	 * share a type (Integer, Double, String), so swapping two of them still compiles; match
	 * arguments to fields by position.
	 */
	public NomDetRespaldo(Integer idNomDetRespaldo,
			NominaRespaldo nominaRespaldo, CatNombramiento catNombramiento,
			Integer renrivan, String rfc, Double sueldo, String nombre,
			String claveCobro, Date fechaDesde, Date fechaHasta,
			Integer seguroSalud, Integer socialCultural, Integer riesgoTrabajo,
			Integer invalidezVida, Integer fovissste, Double otraAportacion,
			Double descAdicional, Double descPersonal, Double adeudoSerMed,
			Integer descTipoHab, Double importeTipoHab, Integer descSeguroHab,
			Double impSeguroHab, String curp, Double sumando,
			String fechaProceso, String nss, Double cotizacionSar,
			Integer tipReg, Double deduccionFovisste, String clabe,
			Double desPensionAl, Double totalPercepciones) {
		this.idNomDetRespaldo = idNomDetRespaldo;
		this.nominaRespaldo = nominaRespaldo;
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
		this.otraAportacion = otraAportacion;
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
		this.deduccionFovisste = deduccionFovisste;
		this.clabe = clabe;
		this.desPensionAl = desPensionAl;
		this.totalPercepciones = totalPercepciones;
	}

	@Id
	@Column(name = "id_nom_det_respaldo", unique = true, nullable = false)
	public Integer getIdNomDetRespaldo() {
		return this.idNomDetRespaldo;
	}

	public void setIdNomDetRespaldo(Integer idNomDetRespaldo) {
		this.idNomDetRespaldo = idNomDetRespaldo;
	}

	/**
	 * Required many-to-one link to the header through id_nomina_respaldo. Because it is LAZY, a
	 * loaded entity may hold an uninitialized proxy here. Reading that proxy's properties needs an
	 * open persistence context, while this getter only returns the reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_nomina_respaldo", nullable = false)
	public NominaRespaldo getNominaRespaldo() {
		return this.nominaRespaldo;
	}

	public void setNominaRespaldo(NominaRespaldo nominaRespaldo) {
		this.nominaRespaldo = nominaRespaldo;
	}

	/**
	 * Optional link, since the join column allows null; it is lazy like the header reference and
	 * is null when no CatNombramiento is set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_nombramiento")
	public CatNombramiento getCatNombramiento() {
		return this.catNombramiento;
	}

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
	 * String lengths such as 13 here feed schema generation only. The setters do not enforce them,
	 * so an oversized value is caught, if at all, by the database on flush.
	 */
	@Column(name = "rfc", length = 13)
	public String getRfc() {
		return this.rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	/**
	 * precision on a Double column is only a schema hint. The value stays a binary floating-point
	 * number, so amounts like 0.1 are not held exactly and sums of them can drift.
	 */
	@Column(name = "sueldo", precision = 12)
	public Double getSueldo() {
		return this.sueldo;
	}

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
	 * TemporalType.DATE keeps only the calendar date. A Date carrying a time of day is stored
	 * without that time, and the value read back has no time part.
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

	/**
	 * These Integer columns declare no range, so any int, including a negative one, is stored
	 * exactly as set.
	 */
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
	 * Unlike fechaDesde and fechaHasta, which are mapped as dates, this value is plain text of up
	 * to 8 characters. Nothing here parses it, and ordering on it compares strings.
	 */
	@Column(name = "fecha_proceso", length = 8)
	public String getFechaProceso() {
		return this.fechaProceso;
	}

	public void setFechaProceso(String fechaProceso) {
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

	@Column(name = "deduccion_fovisste", precision = 7)
	public Double getDeduccionFovisste() {
		return this.deduccionFovisste;
	}

	public void setDeduccionFovisste(Double deduccionFovisste) {
		this.deduccionFovisste = deduccionFovisste;
	}

	@Column(name = "clabe", length = 18)
	public String getClabe() {
		return this.clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	@Column(name = "des_pension_al", precision = 6)
	public Double getDesPensionAl() {
		return this.desPensionAl;
	}

	public void setDesPensionAl(Double desPensionAl) {
		this.desPensionAl = desPensionAl;
	}

	/**
	 * Stored exactly as set, like every other amount. This class derives no value from the others,
	 * so each total holds whatever the caller put there.
	 */
	@Column(name = "total_percepciones", precision = 8)
	public Double getTotalPercepciones() {
		return this.totalPercepciones;
	}

	public void setTotalPercepciones(Double totalPercepciones) {
		this.totalPercepciones = totalPercepciones;
	}

}
