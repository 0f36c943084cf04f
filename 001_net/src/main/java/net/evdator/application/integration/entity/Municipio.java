package net.evdator.application.integration.entity;

import java.io.Serializable;

/**
 * Entidad para los municipios.
 */
public class Municipio implements Serializable {
    /** Identificador de campo de entidad. */
    private int idEntidad;
    /** Clave de la delegacion. */
    private int idDelegacion;
    /** Identificador del municipio. */
    private int idMunicipio;
    /** Nombre del municipio. */
    private String nombre;
    /** Estado de eliminado. */
    private String eliminado;

    /**
     * Constructor por omision.
     */
    public Municipio() {
    }

    /**
     * Constructor con algunos argumentos.
     * @param entidad Identificador del campo de la entidad
     * @param delegacion Clave de la delegacion
     */
    public Municipio(int entidad, int delegacion) {
        // Fills the rest with zero and empty strings, so nombre and eliminado are never null after
        // this constructor. After the no-argument constructor they stay null.
        this(entidad, delegacion, 0, "", "");
    }

    /**
     * Constructor con todos los argumentos.
     * @param entidad Identificador del campo de entidad
     * @param delegacion Clave de la delegacion
     * @param municipio Identificador del municipio
     * @param nombre Nombre del municipio
     * @param eliminado Estado de eliminado
     */
    public Municipio(int entidad, int delegacion, int municipio, String nombre, String eliminado) {
        // Values are stored as given, with no range or null checks.
        idEntidad = entidad;
        idDelegacion = delegacion;
        idMunicipio = municipio;
        this.nombre = nombre;
        this.eliminado = eliminado;
    }

    /**
     * @param idEntidad the idEntidad to set
     */
    public void setIdEntidad(int idEntidad) {
        // Unlike the other classes here, this one has no JPA annotations, so these plain accessors
        // map to no table by themselves.
        this.idEntidad = idEntidad;
    }

    /**
     * @return the idEntidad
     */
    public int getIdEntidad() {
        return idEntidad;
    }

    /**
     * @param idDelegacion the idDelegacion to set
     */
    public void setIdDelegacion(int idDelegacion) {
        this.idDelegacion = idDelegacion;
    }

    /**
     * @return the idDelegacion
     */
    public int getIdDelegacion() {
        return idDelegacion;
    }

    /**
     * @param idMunicipio the idMunicipio to set
     */
    public void setIdMunicipio(int idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    /**
     * @return the idMunicipio
     */
    public int getIdMunicipio() {
        // This is a primitive int, so an unset id reads as 0 rather than null, and 0 cannot be
        // told apart from a missing value.
        return idMunicipio;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param eliminado the eliminado to set
     */
    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    /**
     * @return the eliminado
     */
    public String getEliminado() {
        return eliminado;
    }


}
