package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Entidad generada Hibernate para inconsistencias.
 */
@Entity
@Table(name = "n_inconsistencias")
public class NInconsistencias implements Serializable {

	/** Identificador de la inconsistencia. */
	private Integer idNInconsistencias;
	/** Identificador de la nomina. */
	private Integer idNomina;
	/** Identificador del catalogo de error. */
	private Integer idCatError;
	/** Identificador del tipo de la nomina. */
	private Integer idCatTipoNomina;
	/** RFC. */
	private String rfc;
	/** Sueldo quincenal. */
	private Double sueldoQuincenal;
	/** Descuento de habitacion. */
	private Integer descHabitacion;
	/** Importe por habitacion. */
	private Double importeHabitacion;
	/** Tipo de registro. */
	private Integer tipoRegistro;
	/** Fecha desde. */
	private Date fechaDesde;
	/** Fecha hasta. */
	private Date fechaHasta;
	/** Descuento adicional. */
	private Double descAdicional;
	/** Descuento personal. */
	private Double descPersonal;
	/** Nombre del empleado. */
	private String nombre;

	/**
	 * Constructor por omision.
	 */
	public NInconsistencias() {
	}

	/**
	 * Constructor con ids.
	 * 
	 * @param idNInconsistencias
	 *            Identificador de inconsistencia
	 * @param idNomina
	 *            Identificador de nomina
	 */
	public NInconsistencias(Integer idNInconsistencias, Integer idNomina) {
		// Sets the key and id_nomina, the only column besides the key that is declared not null.
		this.idNInconsistencias = idNInconsistencias;
		this.idNomina = idNomina;
	}

	/**
	 * Constructor con todos los argumentos.
	 * 
	 * @param idNInconsistencias
	 *            Identificador de inconsistencia
	 * @param idNomina
	 *            Identificador de nomina
	 * @param idCatError
	 *            Identificador de catalogo de error
	 * @param idCatTipoNomina
	 *            Identificador del tipo de nomina
	 * @param rfc
	 *            RFC
	 * @param sueldoQuincenal
	 *            Sueldo quincenal
	 * @param descHabitacion
	 *            Descuento por habitacion
	 * @param importeHabitacion
	 *            Importe por habitacion
	 * @param tipoRegistro
	 *            Tipo de registro
	 * @param fechaDesde
	 *            Fecha desde
	 * @param fechaHasta
	 *            Fecha hasta
	 * @param descAdicional
	 *            Descuento adicional
	 * @param descPersonal
	 *            Descuento personal
	 * @param nombre
	 *            Nombre
	 */
	public NInconsistencias(Integer idNInconsistencias, Integer idNomina,
			Integer idCatError, Integer idCatTipoNomina, String rfc,
			Double sueldoQuincenal, Integer descHabitacion,
			Double importeHabitacion, Integer tipoRegistro, Date fechaDesde,
			Date fechaHasta, Double descAdicional, Double descPersonal,
			String nombre) {
		// Values are stored as given. Nothing here checks that fechaDesde comes before fechaHasta
		// or that the amounts are positive.
		this.idNInconsistencias = idNInconsistencias;
		this.idNomina = idNomina;
		this.idCatError = idCatError;
		this.idCatTipoNomina = idCatTipoNomina;
		this.rfc = rfc;
		this.sueldoQuincenal = sueldoQuincenal;
		this.descHabitacion = descHabitacion;
		this.importeHabitacion = importeHabitacion;
		this.tipoRegistro = tipoRegistro;
		this.fechaDesde = fechaDesde;
		this.fechaHasta = fechaHasta;
		this.descAdicional = descAdicional;
		this.descPersonal = descPersonal;
		this.nombre = nombre;
	}

	/**
	 * Hibernate's increment strategy reads the highest existing id once and then counts up in
	 * memory, so ids stay unique only while this application is the sole writer to the table. The
	 * mapping on the getters means property access.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_n_inconsistencias", unique = true, nullable = false)
	public Integer getIdNInconsistencias() {
		return this.idNInconsistencias;
	}

	/**
	 * Establece el identificador de inconsistencia.
	 * @param idNInconsistencias Identificador de inconsistencia
	 */
	public void setIdNInconsistencias(Integer idNInconsistencias) {
		this.idNInconsistencias = idNInconsistencias;
	}

	/**
	 * This column is required, so a null idNomina is rejected on insert.
	 */
	@Column(name = "id_nomina", nullable = false)
	public Integer getIdNomina() {
		return this.idNomina;
	}

	/**
	 * Establece el identificador de nomina.
	 * @param idNomina Identificador de nomina
	 */
	public void setIdNomina(Integer idNomina) {
		this.idNomina = idNomina;
	}

	@Column(name = "id_cat_error")
	public Integer getIdCatError() {
		return this.idCatError;
	}

	/**
	 * Establece el identificador de catalogo de error.
	 * @param idCatError Identificador de catalogo de error
	 */
	public void setIdCatError(Integer idCatError) {
		this.idCatError = idCatError;
	}

	@Column(name = "id_cat_tipo_nomina")
	public Integer getIdCatTipoNomina() {
		return this.idCatTipoNomina;
	}

	/**
	 * Establece el identificador del tipo de nomina.
	 * @param idCatTipoNomina Identificador del tipo de nomina
	 */
	public void setIdCatTipoNomina(Integer idCatTipoNomina) {
		this.idCatTipoNomina = idCatTipoNomina;
	}

	/**
	 * The column holds at most 13 characters.
	 */
	@Column(name = "rfc", length = 13)
	public String getRfc() {
		return this.rfc;
	}

	/**
	 * Establece el RFC.
	 * @param rfc RFC
	 */
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	/**
	 * Precision only shapes the generated column. In memory the amount is a binary Double, so sums
	 * can carry rounding error: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	@Column(name = "sueldo_quincenal", precision = 12)
	public Double getSueldoQuincenal() {
		return this.sueldoQuincenal;
	}

	/**
	 * Establece el sueldo quincenal.
	 * @param sueldoQuincenal Sueldo quincenal
	 */
	public void setSueldoQuincenal(Double sueldoQuincenal) {
		this.sueldoQuincenal = sueldoQuincenal;
	}

	/**
	 * Held as an Integer, while the related importeHabitacion is a Double.
	 */
	@Column(name = "desc_habitacion")
	public Integer getDescHabitacion() {
		return this.descHabitacion;
	}
	
	/**
	 * Establece el descuento por habitacion.
	 * @param descHabitacion Descuento por habitacion
	 */
	public void setDescHabitacion(Integer descHabitacion) {
		this.descHabitacion = descHabitacion;
	}

	/**
	 * Precision 6 is half that of sueldoQuincenal, and the two discount columns below use the same
	 * 6.
	 */
	@Column(name = "importe_habitacion", precision = 6)
	public Double getImporteHabitacion() {
		return this.importeHabitacion;
	}

	/**
	 * Establece el importe por habitacion.
	 * @param importeHabitacion Importe por habitacion
	 */
	public void setImporteHabitacion(Double importeHabitacion) {
		this.importeHabitacion = importeHabitacion;
	}

	@Column(name = "tipo_registro")
	public Integer getTipoRegistro() {
		return this.tipoRegistro;
	}

	/**
	 * Establece el tipo de registro.
	 * @param tipoRegistro Tipo de registro
	 */
	public void setTipoRegistro(Integer tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	/**
	 * The DATE mapping keeps only the calendar day. Any time of day in the Date is dropped on
	 * save, so a value read back may differ from the one written.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_desde", length = 4)
	public Date getFechaDesde() {
		return this.fechaDesde;
	}

	/**
	 * Establece la fecha desde.
	 * @param fechaDesde Fecha desde
	 */
	public void setFechaDesde(Date fechaDesde) {
		// The caller's Date object is kept rather than copied, so later changes to it also change
		// this entity. The same holds for fechaHasta.
		this.fechaDesde = fechaDesde;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_hasta", length = 4)
	public Date getFechaHasta() {
		return this.fechaHasta;
	}

	/**
	 * Establece la fecha hasta.
	 * @param fechaHasta Fecha hasta
	 */
	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	@Column(name = "desc_adicional", precision = 6)
	public Double getDescAdicional() {
		return this.descAdicional;
	}

	/**
	 * Establece el descuento adicional.
	 * @param descAdicional Descuento adicional
	 */
	public void setDescAdicional(Double descAdicional) {
		this.descAdicional = descAdicional;
	}

	@Column(name = "desc_personal", precision = 6)
	public Double getDescPersonal() {
		return this.descPersonal;
	}

	/**
	 * Establece el descuento personal.
	 * @param descPersonal Descuento personal
	 */
	public void setDescPersonal(Double descPersonal) {
		this.descPersonal = descPersonal;
	}

	/**
	 * The employee name column holds at most 40 characters.
	 */
	@Column(name = "nombre", length = 40)
	public String getNombre() {
		return this.nombre;
	}

	/**
	 * Establece el nombre del empleado.
	 * @param nombre Nombre del empleado
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
