/*
 * Reads and updates Plaza records by building JPQL text and passing it either to the inherited
 * executeFindQuery or to the entity manager from getEntityManager. findByExample turns each filled
 * field of a sample Plaza, including its nested derechohabiente, catTNombramient and catPagaduria
 * data, into an extra AND condition placed after a fixed block of fetch joins. The other finders
 * use fixed join blocks plus a key or a few filters. String values are embedded with their single
 * quotes doubled, and dates are embedded as yyyy-MM-dd text. The class declares no fields of its
 * own, so no call depends on an earlier one.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Encapsulates DAO for entity <code>Plaza</code>.
 */

public class PlazaDAO extends GenericDao implements IPlazaDAO {

    public PlazaDAO() {
        super("net.evdator.application.integration.entity.Plaza");
    }

    /**
     * Query by example: every set field of the sample narrows the result with an AND condition. A
     * sample with nothing set returns every Plaza that satisfies the join conditions.
     */
    public List<Plaza> findByExample( Plaza entity ) {
        /** Crea una consulta para armar el JPQL **/
        String sql = "";
        /** Borra las variables que se pasan a la sentencia WHERE **/
        if ( entity == null ) {
            // A null sample gives an empty list without running any query.
            return new ArrayList<Plaza>();
        } else {
            sql = "";
            /** Si no es nulo y la llave primaria es > 0 **/
            if ( entity.getIdPlaza() != null && entity.getIdPlaza().intValue() > 0 ) {
                sql += " AND ent.idPlaza = " + entity.getIdPlaza();
            }
            if ( entity.getFechaAlta() != null ) {
                // The date is compared as day text, so any time-of-day part of the value is
                // dropped before the match.
                String fechaAltaStr = ( new SimpleDateFormat( "yyyy-MM-dd" ) ).format( entity.getFechaAlta() ).toString();
                sql += " AND ent.fechaAlta = '" + fechaAltaStr + "'";
            }
            if ( entity.getFechaBaja() != null ) {
                String fechaBajaStr = ( new SimpleDateFormat( "yyyy-MM-dd" ) ).format( entity.getFechaBaja() ).toString();
                sql += " AND ent.fechaBaja = '" + fechaBajaStr + "'";
            }
            if ( entity.getEstatus() != null &&
                    !entity.getEstatus().equals( "" ) ) {
                // An empty status counts as unset. A value such as A'B is embedded as 'A''B'.
                sql += " AND ent.estatus = '" + entity.getEstatus().replace( "'", "''" ) + "'";
            }
            // A sueldoSar or remuneracionTotal of zero or less adds no filter, so these two fields
            // cannot be used to search for a zero amount.
            if ( entity.getSueldoSar() != null &&
                    entity.getSueldoSar() > 0 ) {
                sql += " AND ent.sueldoSar = " + entity.getSueldoSar();
            }
            if ( entity.getRemuneracionTotal() != null &&
                    entity.getRemuneracionTotal() > 0 ) {
                sql += " AND ent.remuneracionTotal = " + entity.getRemuneracionTotal();
            }
            if ( entity.getDerechohabiente() != null ) {

                if ( entity.getDerechohabiente().getNumRenrivan() != null ) {
                    // Unlike idPlaza, any non-null numRenrivan filters here, including zero.
                    sql += " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan();
                }
                /** Las comillas simples se duplican para no romper la cadena JPQL **/
                if ( entity.getDerechohabiente().getRfc() != null &&
                        !entity.getDerechohabiente().getRfc().equals( "" ) ) {
                    // RFC, CURP and social security number must match exactly, while the name
                    // parts below match on substrings.
                    sql += " AND ent.derechohabiente.rfc = '" + entity.getDerechohabiente().getRfc().replace( "'", "''" ) + "'";
                }
                if ( entity.getDerechohabiente().getCurp() != null &&
                        !entity.getDerechohabiente().getCurp().equals( "" ) ) {
                    sql += " AND ent.derechohabiente.curp = '" + entity.getDerechohabiente().getCurp().replace( "'", "''" ) + "'";
                }
                if ( entity.getDerechohabiente().getNumeroSeguridadSocial() != null &&
                        !entity.getDerechohabiente().getNumeroSeguridadSocial().equals( "" ) ) {
                    sql += " AND ent.derechohabiente.numeroSeguridadSocial = '" + entity.getDerechohabiente().getNumeroSeguridadSocial().replace( "'", "''" ) + "'";
                }
                if ( entity.getDerechohabiente().getPrimerApellido() != null &&
                        !entity.getDerechohabiente().getPrimerApellido().equals( "" ) ) {
                    // The value is wrapped in % on both sides, so a search for "ez" matches any
                    // first surname that contains "ez".
                    sql += " AND ent.derechohabiente.primerApellido LIKE '%" + entity.getDerechohabiente().getPrimerApellido().replace( "'", "''" ) + "%' ";
                }
                if ( entity.getDerechohabiente().getSegundoApellido() != null &&
                        !entity.getDerechohabiente().getSegundoApellido().equals( "" ) ) {
                    sql += " AND ent.derechohabiente.segundoApellido LIKE '%" + entity.getDerechohabiente().getSegundoApellido().replace( "'", "''" ) + "%' ";
                }
                if ( entity.getDerechohabiente().getNombre() != null &&
                        !entity.getDerechohabiente().getNombre().equals( "" ) ) {
                    sql += " AND ent.derechohabiente.nombre LIKE '%" + entity.getDerechohabiente().getNombre().replace( "'", "''" ) + "%' ";
                }
            }

            // The filter is added only when the nominal type object and its id are both present.
            // An empty catTNombramient adds nothing.
            if ( entity.getCatTNombramient() != null &&
                    entity.getCatTNombramient().getIdCatTNombramient() != null ) {
                     sql += " AND ent.catTNombramient.idCatTNombramient = " + entity.getCatTNombramient().getIdCatTNombramient();
            }

            if ( entity.getCatPagaduria() != null ) {

                if ( entity.getCatPagaduria().getId() != null ) {
                        if ( entity.getCatPagaduria().getId().getIdCatPagaduria() != null ) {
                            // idCatPagaduria is compared as quoted text and idCatRamo as a number,
                            // which matches their use in the other queries here.
                            sql += " AND ent.catPagaduria.id.idCatPagaduria = '" + entity.getCatPagaduria().getId().getIdCatPagaduria() + "' ";
                        }
                        if ( entity.getCatPagaduria().getId().getIdCatRamo() != null ) {
                            sql += " AND ent.catPagaduria.id.idCatRamo = " + entity.getCatPagaduria().getId().getIdCatRamo();
                        }
                }

                if ( entity.getCatPagaduria().getCatDelegacion() != null ) {
                    // The delegation filter needs its id object, the id value and a value above
                    // zero. The federal entity filter below follows the same rule.
                    if ( entity.getCatPagaduria().getCatDelegacion().getId() != null &&
                            entity.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion() != null &&
                            entity.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion() .intValue() > 0 ) {
                        sql += " AND ent.catPagaduria.catDelegacion.id.idCatDelegacion = " + entity.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion()+ " ";
                    }
                    if ( entity.getCatPagaduria().getCatDelegacion().getCatEntidadFed() != null &&
                            entity.getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed() != null &&
                            entity.getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed().intValue() > 0 ) {
                        sql += " AND ent.catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed = " + entity.getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed() .intValue(  ) + " ";
                    }

                }
            }
            // Fetch joins load the related rows through the same query, and each WHERE line ties a
            // joined alias to the matching path from ent. The block already contains WHERE, which
            // is why every filter built above starts with " AND" and is appended after it.
            String condiciones =  "left join fetch ent.derechohabiente entidadderechohabiente " +
                                  "left join fetch ent.catTNombramient entidadcatTNombramient " +
                                  " left join fetch ent.catPagaduria entidadcatPagaduria " +
                                  " left join fetch entidadcatPagaduria.catDelegacion entidadcatDelegacion " +
                                  " left join fetch entidadcatDelegacion.catEntidadFed entidadcatEntidadFed " +
                                  " left join fetch entidadcatDelegacion.catBanco entidadcatBanco " +
                                  " WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan " +
                                  " AND entidadcatTNombramient.idCatTNombramient = ent.catTNombramient.idCatTNombramient " +
                                  " AND entidadcatDelegacion.id.idCatDelegacion = ent.catPagaduria.catDelegacion.id.idCatDelegacion " +
                                  " AND entidadcatEntidadFed.idCatEntidadFed = ent.catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed " +
                                  " AND entidadcatBanco.idCatBanco = ent.catPagaduria.catDelegacion.catBanco.idCatBanco " +
                                  " AND ( entidadcatPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria " +
                                  " AND entidadcatPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo ) ";

            // If no filter was appended, sql still refers to the literal it was reset to. Both
            // branches then yield the same query and differ only in spacing and in the trailing
            // filters.
            if ( sql == "" ) {
                sql = "Select ent From " + "Plaza" + " ent " + condiciones;
            } else {
                sql = "Select ent From " + "Plaza" + " ent  "+ condiciones + sql;
            }
            System.out.println( "Ejecutando query : " + sql );
            /** Retorna la lista **/
            return super.executeFindQuery( sql );
        }
    }

    /**
     * Loads every Plaza with its beneficiary, nominal type, pagaduria and ramo fetched. Unlike
     * findByExample, it follows catRamo instead of the delegation chain.
     */
    public List<Plaza> findAllPlaza() {
    	List<Plaza> entidades = super.executeFindQuery("select entidad from  Plaza entidad "
    			+ "left join fetch entidad.derechohabiente entidadderechohabiente "
    			+ "left join fetch entidad.catTNombramient entidadcatTNombramient "
    			+ "left join fetch entidad.catPagaduria entidadcatPagaduria "
    			+ "left join fetch entidadcatPagaduria.catRamo entidadcatRamo "
    			+ "  WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan "
    			+ " AND entidadcatTNombramient.idCatTNombramient = entidad.catTNombramient.idCatTNombramient "
    			+ " AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria "
    			+ " AND entidadcatRamo.idCatRamo = entidad.catPagaduria.id.idCatRamo ");
        return entidades;
    }

	public Plaza findByIdPlaza( Integer id ) {
		// The result is never null: when no row matches, the caller receives this blank Plaza, so
		// check its fields rather than testing for null.
		Plaza entidad = new Plaza();
		// The id is concatenated into the query, so a null id yields the text "null" in the WHERE
		// clause.
		List<Plaza> entidades = super.executeFindQuery(
                "SELECT entidad " +
						"FROM Plaza entidad " +
						"LEFT JOIN FETCH entidad.derechohabiente entidadderechohabiente " +
						"LEFT JOIN FETCH entidad.catTNombramient entidadcatTNombramient " +
						"LEFT JOIN FETCH entidad.catPagaduria entidadcatPagaduria " +
                                                "LEFT JOIN FETCH entidadcatPagaduria.catRamo entidadcatRamo " +
						"WHERE entidad.idPlaza = " + id + " " +
						"AND entidadcatTNombramient.idCatTNombramient = entidad.catTNombramient.idCatTNombramient " +
						"AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria " +
                                                "AND entidadcatRamo.idCatRamo = entidad.catPagaduria.id.idCatRamo " +
						"AND entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan");
		// Only the first row is kept if the joins return more than one.
		if ( entidades.size() > 0 ) {
			entidad = entidades.get(0);
		}
		return entidad;
    }

    /**
     * Overwrites every column of the row with the given idPlaza using a single JPQL bulk UPDATE.
     * It returns true only when exactly one row changed.
     */
    public boolean updatePlaza( Plaza entidad ) {
        boolean result = false;
        /** Obtiene las fechas del objeto **/
	Date fechaAlta	= entidad.getFechaAlta();
        Date fechaBaja	= entidad.getFechaBaja();
        /** Da el formato a las fechas **/
        String fechaAltaStr = ( new SimpleDateFormat( "yyyy-MM-dd" ) ).format( fechaAlta ).toString();
        // A missing fechaBaja becomes the literal NULL and clears the column. A present one is
        // quoted like fechaAlta.
        String fechaBajaStr = fechaBaja != null ? "'" + ( new SimpleDateFormat( "yyyy-MM-dd" ) ).format( fechaBaja ).toString() + "'" : "NULL";
        /** Actualiza el objeto usando su llave primaria **/
		int res = getEntityManager().createQuery("UPDATE Plaza entidad SET " +
                                                        " entidad.idPlaza = " + entidad.getIdPlaza() +
                                                        " ,  entidad.derechohabiente = :derechohabiente" +
                                                        " ,  entidad.catTNombramient = :catTNombramient" +
                                                        " ,  entidad.catPagaduria.id.idCatPagaduria = :idCatPagaduria ,  entidad.catPagaduria.id.idCatRamo = :idCatRamo" +
                                                        " ,  entidad.fechaAlta='" + fechaAltaStr +"' ,  " +
                                                        " entidad.fechaBaja=" + fechaBajaStr +" ,  "+
                                                        " entidad.sueldoSar = " + entidad.getSueldoSar() +
                                                        " ,  entidad.remuneracionTotal = " + entidad.getRemuneracionTotal() +
                                                        " ,  entidad.estatus = :estatus" +
                                                        " WHERE entidad.idPlaza = " + entidad.getIdPlaza() )
                                                        .setParameter( "derechohabiente", entidad.getDerechohabiente() )
                                                        .setParameter( "catTNombramient", entidad.getCatTNombramient() )
                                                        .setParameter( "idCatPagaduria", entidad.getCatPagaduria().getId().getIdCatPagaduria() )
                                                        .setParameter( "idCatRamo", entidad.getCatPagaduria().getId().getIdCatRamo() )
                                                        .setParameter( "estatus", entidad.getEstatus() )
                                                        .executeUpdate();

		// Zero rows (unknown idPlaza) and more than one row both report false.
		if ( res == 1 ) {
			result = true;
		} else {
			result = false;
		}
        return result;
	}

	public void getAllDerechohabiente(Plaza entidad) {
	}

	public void getAllCatTNombramient(Plaza entidad) {
	}
	
	public void getAllCatConceptoEdo( Plaza entidad ) {
	}
	
	/**
	 * Retorna el sueldo SAR de la plaza de un trabajador.
	 * @param numRenrivan
	 * @param idPagaduria
	 * @param idCatRamo
	 * @return el sueldo SAR de la ultima fila encontrada, o 0 si no hay filas
	 */
	public  Double consultarPlazaSaldoSar( Integer numRenrivan, String idPagaduria, Integer idCatRamo ) {
	    // Stays at 0 when the query returns no rows or null.
	    Double saldoSar = new Double( 0 );

	    StringBuffer query = new StringBuffer();
	    query.append( "SELECT pl.sueldoSar " );
	    query.append( "FROM Plaza pl " );
	    // numRenrivan and idCatRamo are converted with toString, so both must be non-null.
	    query.append( "WHERE pl.derechohabiente.numRenrivan = " + numRenrivan.toString() + " " );
	    query.append( "and pl.catPagaduria.id.idCatPagaduria = '" + ( idPagaduria != null ? idPagaduria.replace( "'", "''" ) : null ) + "' " );
	    query.append( "and pl.catPagaduria.id.idCatRamo = " + idCatRamo.toString() + " ");

	    // Only the sueldoSar column is selected, so each row is expected to be a Double. The
	    // Object[] branch covers rows that come back as arrays.
	    List rows =  super.executeFindQuery(query.toString());

	    if ( rows != null ) {
	      // Each iteration overwrites the value, so with two matching rows such as 100.0 then
	      // 250.0 the result is 250.0.
	      for ( int i = 0; i < rows.size(  ); i++ ) {

	        if ( rows.get(i) instanceof Double) {
	          saldoSar = (Double)rows.get(i);
	        } else {
	          Object[] rowArray = (Object[]) rows.get(i);
	          saldoSar = (Double)rowArray[0];
	        }
	      }
	    }
	    return saldoSar;
	  }

	 /**
	  * Looks up plazas by a partial RFC, optionally limited to the user's federal entity and
	  * delegation. It returns null instead of an empty list when nothing matches.
	  */
	 public List<Plaza> buscarDerechohabiente(String rfc, DataUserVO dataUserVO) {
	 
	        List<Plaza> listPlaza = null;
	 
	        String sql = "SELECT entidad FROM Plaza entidad LEFT JOIN FETCH entidad.derechohabiente entidadderechohabiente" +
	          " LEFT JOIN FETCH entidad.catPagaduria entidadcatPagaduria" +
	          " LEFT JOIN FETCH entidadcatPagaduria.catRamo entidadcatRamo" +
	          " LEFT JOIN FETCH entidadcatPagaduria.catDelegacion entidadcatDelegacion" +
	          " LEFT JOIN FETCH entidadcatDelegacion.catEntidadFed entidadcatEntidadFed" +
	          " WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan" +
	          " AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria" +
	          " AND entidadcatRamo.idCatRamo = entidad.catPagaduria.catRamo.idCatRamo" +
	          " AND entidadcatDelegacion.id.idCatDelegacion = entidad.catPagaduria.catDelegacion.id.idCatDelegacion" +
	          " AND entidadcatEntidadFed.idCatEntidadFed = entidad.catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed ";

	        // The federal entity filter is added only for a positive id. For idEntidad 9 the text
	        // gains " AND ...idCatEntidadFed = '9'", and null or 0 leaves the query unchanged.
	        sql +=  (dataUserVO.getIdEntidad() != null
	                 ? (dataUserVO.getIdEntidad() > 0 ?
	                    " AND entidad.catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed = '" +
	                     dataUserVO.getIdEntidad().intValue() + "'" : "") : "");

	        // The delegation id follows the same rule: null or zero means no restriction, so a
	        // user without a delegation searches all of them.
	        sql +=  (dataUserVO.getIdDelegacion() != null
	                 ? (dataUserVO.getIdDelegacion() > 0 ?
	                    " AND entidad.catPagaduria.catDelegacion.id.idCatDelegacion = " +
	                     dataUserVO.getIdDelegacion().intValue() : "") : "");

	        // A null or empty rfc adds no filter, so the result then depends only on the user
	        // filters. Otherwise any RFC containing the text matches.
	        sql +=  (rfc != null ? (!rfc.equals("") ?
	                 " AND entidad.derechohabiente.rfc LIKE '%" + rfc.replace( "'", "''" ) + "%'" : "") : "");

	        Log.info( "Ejecutando query : " + sql );

	        listPlaza = super.executeFindQuery( sql );

	        // The empty list is turned into null, so callers must test for null rather than call
	        // isEmpty.
	        if (listPlaza != null && listPlaza.isEmpty()) {
	            listPlaza = null;
	        }

	        return listPlaza;
	 
	    }

}
