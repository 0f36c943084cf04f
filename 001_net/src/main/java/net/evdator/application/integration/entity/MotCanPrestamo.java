package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad generada por hibernate correspondiente a los motivos de cancelacion de prestamos.
 */
@Entity
@Table(name = "mot_can_prestamo")
public class MotCanPrestamo implements Serializable {

	/** Identificador del motivo de cancelacion del prestamo */
	private Integer idMotCanPrestamo;
	/** Cargo a la reserva de la garantia */
	private String cargoReservaGarantia;
	/** Descripcion */
	private String descripcion;

	/**
	 * Constructor por omision.
	 */
	public MotCanPrestamo() {
	}

	/**
	 * Constructor con identificador.
	 * 
	 * @param idMotCanPrestamo
	 *            Identificador del motivo de cancelacion del prestamo
	 */
	public MotCanPrestamo(Integer idMotCanPrestamo) {
		// Only the key is set here; both text columns allow null and stay unset.
		this.idMotCanPrestamo = idMotCanPrestamo;
	}

	/**
	 * Constructor con todos los argumentos.
	 * 
	 * @param idMotCanPrestamo
	 *            Identificador del motivo de cancelacion del prestamo
	 * @param cargoReservaGarantia
	 *            Cargo a la reserva de la garantia
	 * @param descripcion
	 *            Descripcion
	 */
	public MotCanPrestamo(Integer idMotCanPrestamo, String cargoReservaGarantia,
			String descripcion) {
		// Values are stored as given, with no validation or trimming.
		this.idMotCanPrestamo = idMotCanPrestamo;
		this.cargoReservaGarantia = cargoReservaGarantia;
		this.descripcion = descripcion;
	}

	/**
	 * The annotations on the getters give property access. Nothing generates the key, so it comes
	 * from the caller.
	 */
	@Id
	@Column(name = "id_mot_can_prestamo", unique = true, nullable = false)
	public Integer getIdMotCanPrestamo() {
		return this.idMotCanPrestamo;
	}

	/**
	 * Establece el identificador del motivo de cancelacion del prestamo
	 * @param idMotCanPrestamo Identificador del motivo de cancelacion del prestamo
	 */
	public void setIdMotCanPrestamo(Integer idMotCanPrestamo) {
		this.idMotCanPrestamo = idMotCanPrestamo;
	}

	/**
	 * This is a one-character column, so only a single-character flag fits. The class does not
	 * restrict which character is used.
	 */
	@Column(name = "cargo_reserva_garantia", length = 1)
	public String getCargoReservaGarantia() {
		return this.cargoReservaGarantia;
	}

	/**
	 * Establece el cargo a la reserva de la garantia
	 * @param cargoReservaGarantia Cargo a la reserva de la garantia
	 */
	public void setCargoReservaGarantia(String cargoReservaGarantia) {
		this.cargoReservaGarantia = cargoReservaGarantia;
	}

	/**
	 * The column holds at most 60 characters.
	 */
	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	/**
	 * Establece la descripcion
	 * @param descripcion Descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
