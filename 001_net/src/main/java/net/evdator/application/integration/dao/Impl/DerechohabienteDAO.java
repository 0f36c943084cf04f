/*
 * Queries and updates Derechohabiente records, mixing two access paths: GenericDao's
 * executeFindQuery for most reads, and the injected EntityManager em for the bulk update, paging
 * and the parameterised RFC search. Several searches build the same set of optional conditions
 * from a sample entity, each non-empty field adding an " AND ..." clause: text fields match as
 * substrings, the social security number exactly and catalog ids by equality. buscarNombramiento
 * reuses those conditions to reach appointments through the Plaza table. The class is
 * transactional, so each public call runs inside a Spring transaction.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class DerechohabienteDAO extends GenericDao implements IDerechohabienteDAO {
	
	/**
	 * Injected for the "samplePU" unit; used where bound parameters, paging or executeUpdate are
	 * needed.
	 */
	@PersistenceContext(unitName="samplePU")
	private EntityManager em;
	
	public DerechohabienteDAO(){
    	super("net.evdator.application.integration.entity.Derechohabiente");
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Derechohabiente> findByExample(Derechohabiente entity) {
		String sql = "";
		// A null sample returns an empty list rather than all rows.
		if ( entity == null) {return new ArrayList<Derechohabiente>();}
		sql = "";
		if ( entity.getNumRenrivan() != null && entity.getNumRenrivan() > 0 )
		{ sql += " AND ent.numRenrivan = " + entity.getNumRenrivan(); }
		if ( entity.getPrimerApellido() != null && !entity.getPrimerApellido().equals("") )
		{ sql += " AND ent.primerApellido LIKE '%" + entity.getPrimerApellido().replace("'", "''") + "%' "; }
		if ( entity.getSegundoApellido() != null && !entity.getSegundoApellido().equals("") )
		{ sql += " AND ent.segundoApellido LIKE '%" + entity.getSegundoApellido().replace("'", "''") + "%' ";}
		if ( entity.getNombre() != null && !entity.getNombre().equals("") )
		{ sql += " AND ent.nombre LIKE '%" + entity.getNombre().replace("'", "''") + "%' ";}
		if ( entity.getSexo() != null && !entity.getSexo().equals("") )
		{ sql += " AND ent.sexo LIKE '%" + entity.getSexo().replace("'", "''") + "%' ";}
		if ( entity.getCurp() != null && !entity.getCurp().equals("") )
		{ sql += " AND ent.curp LIKE '%" + entity.getCurp().replace("'", "''") + "%' ";}
		if ( entity.getRfc() != null && !entity.getRfc().equals("") )
		{ sql += " AND ent.rfc LIKE '%" + entity.getRfc().replace("'", "''") + "%' ";}
		if ( entity.getNumeroSeguridadSocial() != null && !entity.getNumeroSeguridadSocial().equals("") )
		{ sql += " AND ent.numeroSeguridadSocial = '" + entity.getNumeroSeguridadSocial().replace("'", "''") + "' "; }
		if ( entity.getCorreoElectronico() != null && !entity.getCorreoElectronico().equals("") )
		{ sql += " AND ent.correoElectronico LIKE '%" + entity.getCorreoElectronico().replace("'", "''") + "%' ";}
		if ( entity.getCatEstatus() != null && entity.getCatEstatus().getIdCatEstatus() != null )
		{ sql += " AND ent.catEstatus.idCatEstatus = " + entity.getCatEstatus().getIdCatEstatus(); }
		if ( entity.getCatEstadoCivil() != null && entity.getCatEstadoCivil().getIdCatEstadoCivil() != null )
		{ sql += " AND ent.catEstadoCivil.idCatEstadoCivil = " + entity.getCatEstadoCivil().getIdCatEstadoCivil(); }
		if ( entity.getCatRegimen() != null && entity.getCatRegimen().getIdCatRegimen() != null )
		{ sql += " AND ent.catRegimen.idCatRegimen = " + entity.getCatRegimen().getIdCatRegimen(); }
		// Each condition starts with " AND", so after prefixing "WHERE" the first "WHERE AND" is
		// collapsed, e.g. numRenrivan 7 and nombre Ana give "Select ent From Derechohabiente ent
		// WHERE ent.numRenrivan = 7 AND ent.nombre LIKE '%Ana%' ".
		if ( sql == "" ) { sql = "Select ent From Derechohabiente ent"; }
		else { sql = "Select ent From Derechohabiente ent WHERE" + sql;sql = sql.replaceAll("WHERE AND","WHERE");}
		Log.info("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Derechohabiente> findAllDerechohabiente() {
		// The three catalogs are fetched with the person, and each WHERE condition compares a
		// fetched alias with the same association path, so a person whose estatus, estado civil or
		// regimen is null does not satisfy it and is left out.
		List<Derechohabiente> entidades = (List<Derechohabiente>) super.executeFindQuery("" +
				"select entidad from  Derechohabiente " +
				"entidad left join fetch entidad.catEstatus " +
				"entidadcatEstatus " +
				"left join fetch entidad.catEstadoCivil " +
				"entidadcatEstadoCivil " +
				"left join fetch entidad.catRegimen " +
				"entidadcatRegimen " +
				"  WHERE " +
				"entidadcatEstatus.idCatEstatus = entidad.catEstatus.idCatEstatus " +
				" AND " +
				"entidadcatEstadoCivil.idCatEstadoCivil = entidad.catEstadoCivil.idCatEstadoCivil " +
				" AND " +
				"entidadcatRegimen.idCatRegimen = entidad.catRegimen.idCatRegimen " +
				""); 
		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Derechohabiente findByIdDerechohabiente(Integer id) {
		
		// Same fetches and catalog conditions as findAllDerechohabiente, narrowed to one
		// numRenrivan; a person missing any of the three catalogs is not found.
		List<Derechohabiente> entidades = (List<Derechohabiente>) super.executeFindQuery("" +
				"select entidad from Derechohabiente entidad " +
				"left join fetch entidad.catEstatus " +
				" entidadcatEstatus " +
				"left join fetch entidad.catEstadoCivil " +
				" entidadcatEstadoCivil " +
				"left join fetch entidad.catRegimen " +
				" entidadcatRegimen " +
				" WHERE entidad.numRenrivan = " + id +
				" AND entidadcatEstatus.idCatEstatus = entidad.catEstatus.idCatEstatus " +
				" AND entidadcatEstadoCivil.idCatEstadoCivil = entidad.catEstadoCivil.idCatEstadoCivil " +
				" AND entidadcatRegimen.idCatRegimen = entidad.catRegimen.idCatRegimen " +
				""
				);
		// First match, or null when nothing matches.
		if(entidades.size() > 0)
			return entidades.get(0); 
		return null;
	}

	@Override
	public boolean updateDerechohabiente(Derechohabiente entidad) 
	{
		boolean result = false;
		// numRenrivan is written into both SET and WHERE as text, while every other field is a
		// bound parameter; as a bulk JPQL update it writes straight to the database and does not
		// refresh entities already loaded in a persistence context.
		int res = em.createQuery("" +
				"UPDATE Derechohabiente entidad SET  " +
				" entidad.numRenrivan = " + entidad.getNumRenrivan() + " , " +
				" entidad.catEstatus = :catEstatus , " +
				" entidad.catEstadoCivil = :catEstadoCivil , " +
				" entidad.catRegimen = :catRegimen , " +
				" entidad.primerApellido = :primerApellido , " +
				" entidad.segundoApellido = :segundoApellido , " +
				" entidad.nombre = :nombre , " + 
				" entidad.sexo = :sexo , " +
				" entidad.curp = :curp , " +
				" entidad.rfc = :rfc , " +
				" entidad.numeroSeguridadSocial = :numeroSeguridadSocial , " +
				" entidad.fechaInicio = :fechaInicio , " +
				" entidad.fechaEmisionTarjetaVigencia = :fechaEmisionTarjetaVigencia , " +
				" entidad.correoElectronico = :correoElectronico  " +
				" WHERE entidad.numRenrivan = " + entidad.getNumRenrivan() + ""
				)
				.setParameter("primerApellido", entidad.getPrimerApellido())
				.setParameter("segundoApellido", entidad.getSegundoApellido())
				.setParameter("nombre", entidad.getNombre())
				.setParameter("sexo", entidad.getSexo())
				.setParameter("curp", entidad.getCurp())
				.setParameter("rfc", entidad.getRfc())
				.setParameter("numeroSeguridadSocial", entidad.getNumeroSeguridadSocial())
				.setParameter("correoElectronico", entidad.getCorreoElectronico())
				.setParameter("catEstatus", entidad.getCatEstatus())
				.setParameter("catEstadoCivil", entidad.getCatEstadoCivil())
				.setParameter("catRegimen", entidad.getCatRegimen())
				.setParameter("fechaInicio", entidad.getFechaInicio())
				.setParameter("fechaEmisionTarjetaVigencia", entidad.getFechaEmisionTarjetaVigencia())
				.executeUpdate();
		// True only when exactly one row changed; an unknown numRenrivan gives false.
		if (res == 1)
			result = true;
		else
			result = false;
		return result;
	}

	@Override
	public void buscarDerechohabiente(Derechohabiente entidad) 
	{
		// Fills the caller's object in place: the first findByExample match has its properties
		// copied onto entidad, and with no match entidad is left as it was.
		List<Derechohabiente> entidades = findByExample(entidad);
		if (entidades.size() > 0)
			org.springframework.beans.BeanUtils.copyProperties(entidades.get(0), entidad);
	}

	@Override
	public Deduccion consultaDeduccionDerechohabiente(int numPrestamo,
													  int numRenrivan, 
													  String rfc, 
													  String curp, 
													  String nombre) 
	{
		return null;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public List<Derechohabiente> buscarDerechohabiente(Integer inicio, Integer maximo) 
	{
		Long num = 0L;
		String sql = "select der from Derechohabiente der ";
		String sqlCount = "Select count(der) From Derechohabiente der  ";
		// The count query returns one Long, which the loop adds into num as the total row count.
		List<Long> entidades = (List<Long>) super.executeFindQuery(sqlCount);

		for(long elemento:entidades)
		{
			System.out.println(" numero de regs "+elemento);
	       num +=elemento;
		}
		// Caps the page size at the total, e.g. 40 rows and maximo 100 give maximo 40; both
		// arguments must be non-null since they are unboxed.
		if(maximo > Integer.parseInt(num.toString()) )
		{
           maximo = Integer.parseInt(num.toString());
		}
		Query q =  em.createQuery(sql);
		q.setMaxResults(maximo);
		// inicio is the zero-based offset of the first row returned.
		q.setFirstResult(inicio);
		List<Derechohabiente> derechohabientes	= q.getResultList(); 
		return derechohabientes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatNombramiento> buscarNombramiento(Derechohabiente entity) 
	{
		List<CatNombramiento> nombramientos = new ArrayList<CatNombramiento>();
		String sql = "";
		// A null sample returns an empty list without querying.
		if ( entity == null) {return new ArrayList<CatNombramiento>();}
		sql = "";
		if ( entity.getNumRenrivan() != null && entity.getNumRenrivan() > 0 )
		{ sql += " AND ent.numRenrivan = " + entity.getNumRenrivan(); }
		if ( entity.getPrimerApellido() != null && !entity.getPrimerApellido().equals("") )
		{ sql += " AND ent.primerApellido LIKE '%" + entity.getPrimerApellido().replace("'", "''") + "%' "; }
		if ( entity.getSegundoApellido() != null && !entity.getSegundoApellido().equals("") )
		{ sql += " AND ent.segundoApellido LIKE '%" + entity.getSegundoApellido().replace("'", "''") + "%' ";}
		if ( entity.getNombre() != null && !entity.getNombre().equals("") )
		{ sql += " AND ent.nombre LIKE '%" + entity.getNombre().replace("'", "''") + "%' ";}
		if ( entity.getSexo() != null && !entity.getSexo().equals("") )
		{ sql += " AND ent.sexo LIKE '%" + entity.getSexo().replace("'", "''") + "%' ";}
		if ( entity.getCurp() != null && !entity.getCurp().equals("") )
		{ sql += " AND ent.curp LIKE '%" + entity.getCurp().replace("'", "''") + "%' ";}
		if ( entity.getRfc() != null && !entity.getRfc().equals("") )
		{ sql += " AND ent.rfc LIKE '%" + entity.getRfc().replace("'", "''") + "%' ";}
		if ( entity.getNumeroSeguridadSocial() != null && !entity.getNumeroSeguridadSocial().equals("") )
		{ sql += " AND ent.numeroSeguridadSocial = '" + entity.getNumeroSeguridadSocial().replace("'", "''") + "' "; }
		if ( entity.getCorreoElectronico() != null && !entity.getCorreoElectronico().equals("") )
		{ sql += " AND ent.correoElectronico LIKE '%" + entity.getCorreoElectronico().replace("'", "''") + "%' ";}
		if ( entity.getCatEstatus() != null && entity.getCatEstatus().getIdCatEstatus() != null )
		{ sql += " AND ent.catEstatus.idCatEstatus = " + entity.getCatEstatus().getIdCatEstatus(); }
		if ( entity.getCatEstadoCivil() != null && entity.getCatEstadoCivil().getIdCatEstadoCivil() != null )
		{ sql += " AND ent.catEstadoCivil.idCatEstadoCivil = " + entity.getCatEstadoCivil().getIdCatEstadoCivil(); }
		if ( entity.getCatRegimen() != null && entity.getCatRegimen().getIdCatRegimen() != null )
		{ sql += " AND ent.catRegimen.idCatRegimen = " + entity.getCatRegimen().getIdCatRegimen(); }
		
		// The base query links a CatNombramiento to a Plaza through their shared CatTNombramient
		// id and the Plaza to a person by numRenrivan, keeps only rows with eliminado '0' and then
		// appends the person conditions built above; no DISTINCT is applied, so an appointment
		// reached through several matching plazas appears once per match.
		sql = "Select nom " +
				"From " +
				"CatNombramiento " +
				"nom , " +
				"CatTNombramient avnom, " +
				"Plaza plaza, " +
				"Derechohabiente " +
				"ent " +
				"WHERE " +
				"nom.idNombramientoAv = avnom.idCatTNombramient " +
				" AND " +
				"plaza.catTNombramient.idCatTNombramient = avnom.idCatTNombramient " +
				"AND " +
				"plaza.derechohabiente.numRenrivan = ent.numRenrivan " +
				" AND " +
				"nom.eliminado = '0' " + sql;
		Log.info("Ejecutando query : " + sql);
		nombramientos 	= (List<CatNombramiento>) super.executeFindQuery(sql);
		return nombramientos;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Derechohabiente> buscarDerechohabiente(String rfc, DataUserVO dataUserVO) {
	
		List<Derechohabiente> listDerechohabiente = null;
		// An RFC counts as given only when it is non-null and non-empty; it is then matched
		// exactly through the :rfc parameter.
		boolean conRfc = (rfc != null && !rfc.toString().equals(""));
		
		String sql = "SELECT entidad FROM Derechohabiente entidad ";
		
		// dataUserVO must be non-null. With an entidad set, a person qualifies only through a
		// Plaza whose pagaduria is in that entidad (and delegacion, when given) and whose ramo
		// belongs to some pagaduria there; each ternary supplies either the delegacion condition
		// or just the closing parenthesis of its subquery.
		if(dataUserVO.getIdEntidad() != null)
		{
			sql+=
				"WHERE entidad.numRenrivan IN " +
				"( " +
				"SELECT DISTINCT plaza.derechohabiente.numRenrivan FROM Plaza plaza " +
				"WHERE plaza.catPagaduria.catRamo.idCatRamo IN " +
				"(SELECT DISTINCT catPagaduria.catRamo.idCatRamo FROM CatPagaduria catPagaduria " +
				"WHERE " +
				"catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed = "+ dataUserVO.getIdEntidad().intValue() + 
				(dataUserVO.getIdDelegacion() != null ? 
				" AND catPagaduria.catDelegacion.id.idCatDelegacion = " + dataUserVO.getIdDelegacion().intValue() +") " : 
				" ) ")+
				"AND plaza.catPagaduria.id.idCatPagaduria IN " +
				"(SELECT DISTINCT catPagaduria.id.idCatPagaduria " +
				"FROM CatPagaduria catPagaduria " +
				"WHERE " +
				"catPagaduria.catDelegacion.catEntidadFed.idCatEntidadFed = "+ dataUserVO.getIdEntidad().intValue()+
				(dataUserVO.getIdDelegacion()!=null ? 
				" AND " +
				"catPagaduria.catDelegacion.id.idCatDelegacion = "+dataUserVO.getIdDelegacion().intValue()+") " :
				 " ) ") +
				") " + 
				(conRfc ? "AND entidad.rfc = :rfc" : "") ;
		}
		else
		{
			// Without an entidad the RFC, if any, is the only condition; with neither, every
			// person is returned.
			sql+=(conRfc ? "WHERE entidad.rfc = :rfc" : "") ;
		}
		Log.info("Ejecutando query : " + sql);
		Query q = em.createQuery(sql);
		if(conRfc)
		{
			q.setParameter("rfc", rfc);
		}
		listDerechohabiente = (List<Derechohabiente>) q.getResultList();
		// An empty result is turned into null, so callers must check for null rather than for an
		// empty list.
		if(listDerechohabiente != null)
		{
			if(listDerechohabiente.isEmpty())
			{
				listDerechohabiente = null;
			}
		}
		return listDerechohabiente;		
	}
	/**
	 * Matches the curp exactly and nombre as a substring of "nombre primerApellido
	 * segundoApellido", so "Ana Ruiz" finds "Ana Ruiz Paz"; String.valueOf turns a null argument
	 * into the text "null".
	 */
	public List<Derechohabiente> findByCurpNombre(String curp, String nombre) {
	 return executeFindQuery("SELECT ent FROM Derechohabiente ent WHERE concat(ent.nombre,' ',ent.primerApellido,' ', ent.segundoApellido) LIKE '%" + String.valueOf(nombre).replace("'", "''") + "%' AND ent.curp='" + String.valueOf(curp).replace("'", "''") + "'");
	}
	

}
