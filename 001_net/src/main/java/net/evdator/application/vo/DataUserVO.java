package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Session user data. Writing an instance fails with NotSerializableException unless the lists in
 * perfiles and privilegios are themselves serializable.
 */
public class DataUserVO implements Serializable {

	/**
	 * Fixed version id. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 7413025882874319567L;

	/**
	 * Atributo para almacenar el usuario
	 */
	private String usuario;

	/**
	 * Atributo para almacenar la contraseña
	 */
	private String password;

	/**
	 * Atributo para almacenar el nombre del usuario
	 */
	private String nombre;

	/**
	 * Atributo para almacenar el Apellido paterno
	 */
	private String apellidoPat;

	/**
	 * Atributo para almacenar el apellido materno
	 */
	private String apellidoMat;

	/**
	 * Atributo para almacenar el puesto
	 */
	private String puesto;

	/**
	 * Correspondiente al estatus del usuario
	 */
	private Integer estatus;

	/**
	 * Entero correspondiente al ramo
	 */
	private Integer ramo;

	/**
	 * Stored as text, unlike the numeric ramo above.
	 */
	private String pagaduria;

	/**
	 * Lista de perfiles
	 */
	private List<String> perfiles;

	/**
	 * Lista de privilegios
	 */
	private List<String> privilegios;

	/**
	 * Identificador de la entidad a la que pertenece el usuario
	 */
	private Integer idEntidad;

	/**
	 * Identificador de la unidad administrativa a la que pertenece el usuario
	 */
	private Integer idUnidadAdministrativa;

	/**
	 * Identificador de la delegación a la que pertenece el usuario
	 */
	private Integer idDelegacion;

	/**
	 * Identificador de la oficina a lq que pertenece el usuario
	 */
	private Integer idOficina;

	/**
	 * idusuario, identificador del usuario ( usuario.idusuario)
	 */
	private Integer cveUsuario;

	/**
	 * Dirección IP del usuario
	 */
	private String dirIp;

	/**
	 * Almacena el número del RENRIVAN del usuario
	 * 
	 */

	private Long numRENRIVAN;

	/**
	 * @return the usuario
	 */
	public String getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario
	 *            the usuario to set
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return the apellidoPat
	 */
	public String getApellidoPat() {
		return apellidoPat;
	}

	/**
	 * @param apellidoPat
	 *            the apellidoPat to set
	 */
	public void setApellidoPat(String apellidoPat) {
		this.apellidoPat = apellidoPat;
	}

	/**
	 * @return the apellidoMat
	 */
	public String getApellidoMat() {
		return apellidoMat;
	}

	/**
	 * @param apellidoMat
	 *            the apellidoMat to set
	 */
	public void setApellidoMat(String apellidoMat) {
		this.apellidoMat = apellidoMat;
	}

	/**
	 * @return the puesto
	 */
	public String getPuesto() {
		return puesto;
	}

	/**
	 * @param puesto
	 *            the puesto to set
	 */
	public void setPuesto(String puesto) {
		this.puesto = puesto;
	}

	/**
	 * @return the estatus
	 */
	@Deprecated
	public Integer getEstatus() {
		// Deprecated accessor, yet estatus is still serialized and printed by toString.
		return estatus;
	}

	/**
	 * @param estatus
	 *            the estatus to set
	 */
	@Deprecated
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	/**
	 * @return the ramo
	 */
	public Integer getRamo() {
		return ramo;
	}

	/**
	 * @param ramo
	 *            the ramo to set
	 */
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	/**
	 * @return the pagaduria
	 */
	public String getPagaduria() {
		return pagaduria;
	}

	/**
	 * @param pagaduria
	 *            the pagaduria to set
	 */
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	/**
	 * @return the perfiles
	 */
	public List<String> getPerfiles() {
		return perfiles;
	}

	/**
	 * @param perfiles
	 *            the perfiles to set
	 */
	public void setPerfiles(List<String> perfiles) {
		// The caller's list is kept by reference, not copied. Later changes to it, or to the list
		// returned by getPerfiles, alter this object.
		this.perfiles = perfiles;
	}

	/**
	 * @return the privilegios
	 */
	public List<String> getPrivilegios() {
		return privilegios;
	}

	/**
	 * @param privilegios
	 *            the privilegios to set
	 */
	public void setPrivilegios(List<String> privilegios) {
		// Kept by reference like perfiles. Changes through either side are shared.
		this.privilegios = privilegios;
	}

	/**
	 * @return the idEntidad
	 */
	public Integer getIdEntidad() {
		return idEntidad;
	}

	/**
	 * @param idEntidad
	 *            the idEntidad to set
	 */
	public void setIdEntidad(Integer idEntidad) {
		this.idEntidad = idEntidad;
	}

	/**
	 * @return the idUnidadAdministrativa
	 */
	public Integer getIdUnidadAdministrativa() {
		return idUnidadAdministrativa;
	}

	/**
	 * @param idUnidadAdministrativa
	 *            the idUnidadAdministrativa to set
	 */
	public void setIdUnidadAdministrativa(Integer idUnidadAdministrativa) {
		this.idUnidadAdministrativa = idUnidadAdministrativa;
	}

	/**
	 * @return the idDelegacion
	 */
	public Integer getIdDelegacion() {
		return idDelegacion;
	}

	/**
	 * @param idDelegacion
	 *            the idDelegacion to set
	 */
	public void setIdDelegacion(Integer idDelegacion) {
		this.idDelegacion = idDelegacion;
	}

	/**
	 * @return the idOficina
	 */
	public Integer getIdOficina() {
		return idOficina;
	}

	/**
	 * @param idOficina
	 *            the idOficina to set
	 */
	public void setIdOficina(Integer idOficina) {
		this.idOficina = idOficina;
	}

	/**
	 * @return the cveUsuario
	 */
	@Deprecated
	public Integer getCveUsuario() {
		// Deprecated accessor, yet cveUsuario is still serialized and printed by toString.
		return cveUsuario;
	}

	/**
	 * @param cveUsuario
	 *            the cveUsuario to set
	 */
	@Deprecated
	public void setCveUsuario(Integer cveUsuario) {
		this.cveUsuario = cveUsuario;
	}

	/**
	 * @return the dirIp
	 */
	public String getDirIp() {
		return dirIp;
	}

	/**
	 * @param dirIp
	 *            the dirIp to set
	 */
	public void setDirIp(String dirIp) {
		// No format check is made; any string, including null, is accepted.
		this.dirIp = dirIp;
	}

	/**
	 * Lists fields in its own order, not declaration order, with numRENRIVAN last. Null fields print
	 * as "null", and lists print through their own toString, e.g. [A, B].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DataUserVO [usuario=");
		builder.append(usuario);
		builder.append(", cveUsuario=");
		builder.append(cveUsuario);
		builder.append(", nombre=");
		builder.append(nombre);
		builder.append(", apellidoMat=");
		builder.append(apellidoMat);
		builder.append(", apellidoPat=");
		builder.append(apellidoPat);
		builder.append(", dirIp=");
		builder.append(dirIp);
		builder.append(", estatus=");
		builder.append(estatus);
		builder.append(", idEntidad=");
		builder.append(idEntidad);
		builder.append(", idDelegacion=");
		builder.append(idDelegacion);
		builder.append(", idUnidadAdministrativa=");
		builder.append(idUnidadAdministrativa);
		builder.append(", idOficina=");
		builder.append(idOficina);
		builder.append(", puesto=");
		builder.append(puesto);
		builder.append(", ramo=");
		builder.append(ramo);
		builder.append(", pagaduria=");
		builder.append(pagaduria);
		builder.append(", password=");
		builder.append(password == null ? "null" : "********");
		builder.append(", perfiles=");
		builder.append(perfiles);
		builder.append(", privilegios=");
		builder.append(privilegios);
		builder.append(", numRENRIVAN=");
		builder.append(numRENRIVAN);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the numRENRIVAN
	 */
	public Long getNumRENRIVAN() {
		return numRENRIVAN;
	}

	/**
	 * @param numRENRIVAN
	 *            the numRENRIVAN to set
	 */
	public void setNumRENRIVAN(Long numRENRIVAN) {
		// Long here, while DatosDispersionVO keeps numRENRIVAN as a String. Converting between them
		// needs explicit parsing or formatting, and a Long drops leading zeros.
		this.numRENRIVAN = numRENRIVAN;
	}

}
