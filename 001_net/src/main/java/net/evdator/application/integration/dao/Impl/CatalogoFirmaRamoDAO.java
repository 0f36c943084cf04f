/*
 * Reads and soft-deletes CatFirmaRamo signature records and assembles CatFirmaRamoVO views around
 * them through the inherited executeFindQuery and executeUpdateQuery. The list methods fetch
 * signature rows and copy each one. They then follow a fixed chain of lookups keyed on the
 * beneficiary's numRenrivan: official with post, beneficiary address link, address with colonia,
 * postal code, then municipality. buscaDerechohabiente runs the same chain for a single
 * numRenrivan. Deletion only sets eliminado from '0' to '1', and every query on CatFirmaRamo
 * filters on eliminado = '0'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFirmaRamoDAO;
import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.application.vo.CatFirmaRamoVO;
import net.evdator.common.gdao.GenericDao;

/**
 * Descripcion  : 	Realiza el encapsulamineto del acceso a la base de datos
 * 					de la tabla CatFirmaRamo
 */
public class CatalogoFirmaRamoDAO extends GenericDao implements ICatalogoFirmaRamoDAO{

	public CatalogoFirmaRamoDAO() {
		super("net.evdator.application.integration.entity.CatFirmaRamo");
	}


	
	/**
	 * entity must be non-null because its getters are called at once; the result holds one VO per
	 * matching row, and each row costs five further queries.
	 */
	public List<CatFirmaRamoVO> findByExample(CatFirmaRamo entity) {
		List<CatFirmaRamoVO> entidades = new ArrayList<CatFirmaRamoVO>();
		String sql = "";
		
		// The not-deleted condition is always the first term, so each filter below begins with "
		// AND "; an id of 7 gives " entidad.eliminado = '0'  AND entidad.idCatFirmaRamo = 7".
		sql =" entidad.eliminado = '0' ";
		
		if(entity.getIdCatFirmaRamo() != null && entity.getIdCatFirmaRamo() > 0){
			sql += " AND entidad.idCatFirmaRamo = " + entity.getIdCatFirmaRamo();
		}
		// The pagaduria id is a text key, so it is quoted with single quotes doubled, and it is
		// skipped when empty.
		if(entity.getCatPagaduria()!= null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("")){
			sql += " AND entidad.catPagaduria.id.idCatPagaduria = '"
					+ String.valueOf(entity.getCatPagaduria().getId().getIdCatPagaduria()).replace("'", "''") + "'";
		}
		if(entity.getDerechohabiente() != null && entity.getDerechohabiente().getNumRenrivan() > 0){
			sql += " AND entidad.derechohabiente.numRenrivan= " + entity.getDerechohabiente().getNumRenrivan();
		}
		
		if(sql == ""){
			sql = "select entidad from CatFirmaRamo entidad left join fetch entidad.catPagaduria pagaduria " +
				  "where pagaduria.id.idCatPagaduria=entidad.catPagaduria.id.idCatPagaduria and entidad.eliminado='0'";
			System.out.println("Ejecutando query : " + sql);
			List<CatFirmaRamo> relEntity = (List<CatFirmaRamo>) super.executeFindQuery(sql);
			for(CatFirmaRamo firmaRamo : relEntity)
			{
				
				CatFirmaRamo firma = new CatFirmaRamo(firmaRamo.getIdCatFirmaRamo(),
						firmaRamo.getDerechohabiente(), 
						firmaRamo.getCatPagaduria(),
						firmaRamo.getNombre(),
						firmaRamo.getCargoResponsableRamo(),
						"",
						firmaRamo.getEliminado());
				System.out.print(firma.getDerechohabiente().getNumRenrivan());
				CatFuncionario puesto =(CatFuncionario) super.executeFindQuery("select entidad from CatFuncionario entidad " +
						"left join fetch entidad.catPuesto puesto where puesto.idCatPuesto=entidad.catPuesto.idCatPuesto " +
						"and entidad.derechohabiente.numRenrivan=" +
						firma.getDerechohabiente().getNumRenrivan()).get(0);
				
				DhDireccion dhdireccion =(DhDireccion) super.executeFindQuery("select entidad from DhDireccion entidad " +
						"where entidad.derechohabiente.numRenrivan=" +
						firma.getDerechohabiente().getNumRenrivan()).get(0);
				System.out.print(dhdireccion.getId().getIdDireccion());
				
				Direccion direccion =(Direccion) super.executeFindQuery("select entidad from Direccion entidad left join fetch entidad.catColonia coloniaDireccion "+
						"where coloniaDireccion.idCatColonia=entidad.catColonia.idCatColonia and entidad.idDireccion="
						+dhdireccion.getId().getIdDireccion()).get(0);
				System.out.print(direccion.getCatColonia().getCodigoPostal());
				
				
				CatCodigoPostal codigoPostal =(CatCodigoPostal) super.executeFindQuery("select entidad from CatCodigoPostal entidad where entidad.codigoPostal="
						+ direccion.getCatColonia().getCodigoPostal()).get(0);
				
				System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio());
				System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatEntidadFed());
				CatDelMunicipio municipio =(CatDelMunicipio) super.executeFindQuery("select entidad from CatDelMunicipio entidad where entidad.id.idCatDelMunicipio="
				+codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio()).get(0);
				
				
				entidades.add( new CatFirmaRamoVO(puesto, direccion, dhdireccion,
						firma, codigoPostal, municipio));
			}
		}else{
			// The collected conditions follow Where as they stand, and the fetch join loads
			// catPagaduria along with each row.
			sql = "Select entidad From CatFirmaRamo entidad left join fetch entidad.catPagaduria pagaduria Where " + sql;
			System.out.println("Ejecutando query : " + sql);
			List<CatFirmaRamo> relEntity = (List<CatFirmaRamo>) super.executeFindQuery(sql);
			for(CatFirmaRamo firmaRamo : relEntity)
			{
				
				// The copy passes an empty string in the email position instead of getEmail(),
				// unlike findAllCatFirmaRamo, which copies the stored email.
				CatFirmaRamo firma = new CatFirmaRamo(firmaRamo.getIdCatFirmaRamo(),
						firmaRamo.getDerechohabiente(), 
						firmaRamo.getCatPagaduria(),
						firmaRamo.getNombre(),
						firmaRamo.getCargoResponsableRamo(),
						"",
						firmaRamo.getEliminado());
				System.out.print(firma.getDerechohabiente().getNumRenrivan());
				// Each lookup takes get(0): a beneficiary with no official record, address link,
				// address, postal code or municipality throws IndexOutOfBoundsException and loses
				// the whole list instead of skipping that row; with several matches the first is
				// used.
				CatFuncionario puesto =(CatFuncionario) super.executeFindQuery("select entidad from CatFuncionario entidad " +
						"left join fetch entidad.catPuesto puesto where puesto.idCatPuesto=entidad.catPuesto.idCatPuesto " +
						"and entidad.derechohabiente.numRenrivan=" +
						firma.getDerechohabiente().getNumRenrivan()).get(0);
				
				DhDireccion dhdireccion =(DhDireccion) super.executeFindQuery("select entidad from DhDireccion entidad " +
						"where entidad.derechohabiente.numRenrivan=" +
						firma.getDerechohabiente().getNumRenrivan()).get(0);
				System.out.print(dhdireccion.getId().getIdDireccion());
				
				// The address id comes from the DhDireccion found just before it, and its
				// colonia's postal code drives the next query, so these steps must run in this
				// order.
				Direccion direccion =(Direccion) super.executeFindQuery("select entidad from Direccion entidad left join fetch entidad.catColonia coloniaDireccion "+
						"where coloniaDireccion.idCatColonia=entidad.catColonia.idCatColonia and entidad.idDireccion="
						+dhdireccion.getId().getIdDireccion()).get(0);
				System.out.print(direccion.getCatColonia().getCodigoPostal());
				
				
				CatCodigoPostal codigoPostal =(CatCodigoPostal) super.executeFindQuery("select entidad from CatCodigoPostal entidad where entidad.codigoPostal="
						+ direccion.getCatColonia().getCodigoPostal()).get(0);
				
				System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio());
				System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatEntidadFed());
				// The municipality is matched on idCatDelMunicipio alone, without the federal
				// entity part of the id that the postal code also carries.
				CatDelMunicipio municipio =(CatDelMunicipio) super.executeFindQuery("select entidad from CatDelMunicipio entidad where entidad.id.idCatDelMunicipio="
				+codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio()).get(0);
				
				
				entidades.add( new CatFirmaRamoVO(puesto, direccion, dhdireccion,
						firma, codigoPostal, municipio));
			}
			
		}
		return entidades;
	}
	
	
	
	//Consultar todos los CatFirmaRamo y retornarlos como una lista
	// List<CatFirmaRamoVO> 
	public List<CatFirmaRamoVO> findAllCatFirmaRamo() {
		List<CatFirmaRamoVO> entidades = new ArrayList<CatFirmaRamoVO>();
		// Besides the not-deleted filter, this also fetch-joins derechohabiente, and the equality
		// conditions drop rows with no pagaduria or beneficiary.
		List<CatFirmaRamo> relEntity = (List<CatFirmaRamo>) super.executeFindQuery(new StringBuilder("select entidad from CatFirmaRamo entidad ")
		.append("left join fetch entidad.catPagaduria pagaduria left join fetch entidad.derechohabiente derecho ").append("where pagaduria.id.idCatPagaduria=entidad.catPagaduria.id.idCatPagaduria and entidad.eliminado='0' and derecho.numRenrivan = entidad.derechohabiente.numRenrivan").toString());
		
		for(CatFirmaRamo firmaRamo : relEntity)
		{
			
			CatFirmaRamo firma = new CatFirmaRamo(firmaRamo.getIdCatFirmaRamo(),
					firmaRamo.getDerechohabiente(), 
					firmaRamo.getCatPagaduria(),
					firmaRamo.getNombre(),
					firmaRamo.getCargoResponsableRamo(),
					firmaRamo.getEmail(),
					firmaRamo.getEliminado());
			System.out.print(firma.getDerechohabiente().getNumRenrivan());
			// Same five-step chain as findByExample, and it fails the same way when any step finds
			// nothing.
			CatFuncionario puesto =(CatFuncionario) super.executeFindQuery("select entidad from CatFuncionario entidad " +
					"left join fetch entidad.catPuesto puesto where puesto.idCatPuesto=entidad.catPuesto.idCatPuesto " +
					"and entidad.derechohabiente.numRenrivan=" +
					firma.getDerechohabiente().getNumRenrivan()).get(0);
			
			DhDireccion dhdireccion =(DhDireccion) super.executeFindQuery("select entidad from DhDireccion entidad " +
					"where entidad.derechohabiente.numRenrivan=" +
					firma.getDerechohabiente().getNumRenrivan()).get(0);
			System.out.print(dhdireccion.getId().getIdDireccion());
			
			Direccion direccion =(Direccion) super.executeFindQuery("select entidad from Direccion entidad left join fetch entidad.catColonia coloniaDireccion "+
					"where coloniaDireccion.idCatColonia=entidad.catColonia.idCatColonia and entidad.idDireccion="
					+dhdireccion.getId().getIdDireccion()).get(0);
			System.out.print(direccion.getCatColonia().getCodigoPostal());
			
			
			CatCodigoPostal codigoPostal =(CatCodigoPostal) super.executeFindQuery("select entidad from CatCodigoPostal entidad where entidad.codigoPostal="
					+ direccion.getCatColonia().getCodigoPostal()).get(0);
			
			System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio());
			System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatEntidadFed());
			CatDelMunicipio municipio =(CatDelMunicipio) super.executeFindQuery("select entidad from CatDelMunicipio entidad where entidad.id.idCatDelMunicipio="
			+codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio()).get(0);
			
			
			entidades.add( new CatFirmaRamoVO(puesto, direccion, dhdireccion,
					firma, codigoPostal, municipio));
			
		}
		
		return entidades;
	}

	//Consultar el CatFirmaRamo no eliminado por id y retornarlo
	// CatFirmaRamo
	public CatFirmaRamo findByIdCatFirmaRamo(Integer id) {		
		// Deleted records are excluded, so an id that exists only with eliminado = '1' throws from
		// get(0), just as an unknown id does.
		List<CatFirmaRamo> entidades = (List<CatFirmaRamo>) super.executeFindQuery("select entidad from CatFirmaRamo entidad WHERE entidad.eliminado='0' AND entidad.idCatFirmaRamo = " + id);
		CatFirmaRamo entidad = entidades.get(0);
		return entidad;
	}
	
	//Eliminar el CatFirmaRamo del catálogo pero sin eliminarlo de la base de datos. 
	// Eliminado=0(No Eliminado)  Eliminado=1(Eliminado)
	public boolean deleteCatFirmaRamo(CatFirmaRamo entidad){
		boolean result = false;
		// The eliminado = '0' guard makes a repeated delete change no row.
		int res = super.executeUpdateQuery("UPDATE CatFirmaRamo entidad SET entidad.eliminado = '1' "
				+"WHERE entidad.idCatFirmaRamo = " + entidad.getIdCatFirmaRamo()
				+ " AND entidad.eliminado = '0'");
		// The result is true only when exactly one row changed; an unknown or already deleted id
		// gives 0 and false.
		if (res == 1){
			result = true;
		}else{
			result=false;
		}
		return result;
	}
	//Consultar por numRenrivan los datos del derechohabiente: puesto, direccion, codigo postal y municipio
	public CatFirmaRamoVO buscaDerechohabiente(Integer numRenrivan) {
		
		// Only the beneficiary is set on this firma below; it is wrapped in the VO without any
		// other field assigned here.
		CatFirmaRamo firma = new CatFirmaRamo();
		List<Object> object= super.executeFindQuery("select entidad from Derechohabiente entidad " +
				" where  entidad.numRenrivan=" +
				numRenrivan);
		Derechohabiente derechohabiente = null;
		CatFirmaRamoVO infDerechohabiente = null;
		// Three cases give the same "not found" result: no beneficiary, no official record, or no
		// address link. Each returns a VO from the no-argument constructor with catFirmaRamo set
		// to null, so callers can test getCatFirmaRamo() for null.
		if(object.size()>0){
			derechohabiente = (Derechohabiente) object.get(0);
			firma.setDerechohabiente(derechohabiente);

			List<Object> puestos = super.executeFindQuery("select entidad from CatFuncionario entidad " +
					"left join fetch entidad.catPuesto puesto where puesto.idCatPuesto=entidad.catPuesto.idCatPuesto " +
					"and entidad.derechohabiente.numRenrivan=" +
					numRenrivan);

			List<Object> dhdirecciones = super.executeFindQuery("select entidad from DhDireccion entidad " +
					"where entidad.derechohabiente.numRenrivan=" +
					numRenrivan);
			if(puestos.isEmpty() || dhdirecciones.isEmpty()){
				infDerechohabiente = new CatFirmaRamoVO();
				infDerechohabiente.setCatFirmaRamo(null);
				return infDerechohabiente;
			}
			CatFuncionario puesto =(CatFuncionario) puestos.get(0);
			DhDireccion dhdireccion =(DhDireccion) dhdirecciones.get(0);
			System.out.print(dhdireccion.getId().getIdDireccion());

			// Past that check the later steps still use get(0), so a missing address, postal code
			// or municipality throws instead of returning the empty VO.
			Direccion direccion =(Direccion) super.executeFindQuery("select entidad from Direccion entidad left join fetch entidad.catColonia coloniaDireccion "+
					"where coloniaDireccion.idCatColonia=entidad.catColonia.idCatColonia and entidad.idDireccion="
					+dhdireccion.getId().getIdDireccion()).get(0);
			System.out.print(direccion.getCatColonia().getCodigoPostal());


			CatCodigoPostal codigoPostal =(CatCodigoPostal) super.executeFindQuery("select entidad from CatCodigoPostal entidad where entidad.codigoPostal="
					+ direccion.getCatColonia().getCodigoPostal()).get(0);

			System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio());
			System.out.print(codigoPostal.getCatDelMunicipio().getId().getIdCatEntidadFed());
			CatDelMunicipio municipio =(CatDelMunicipio) super.executeFindQuery("select entidad from CatDelMunicipio entidad where entidad.id.idCatDelMunicipio="
			+codigoPostal.getCatDelMunicipio().getId().getIdCatDelMunicipio()).get(0);


			infDerechohabiente = new CatFirmaRamoVO(puesto, direccion, dhdireccion,
					firma, codigoPostal, municipio);
		}
		else{
			infDerechohabiente = new CatFirmaRamoVO();
			infDerechohabiente.setCatFirmaRamo(null);
		}

		return infDerechohabiente;
	}
	//Consultar las firmas de ramo por cargo responsable, actividad, año y quincena del tablero de control
		@SuppressWarnings("unchecked")
		public List<CatFirmaRamo> findCatRamoMails(String cargoResponsable, Integer actividad, Integer anio, Integer quincena) {
				// A signature joins a control-board row when their pagaduria and ramo ids agree,
				// and distinct keeps one copy of a signature that several board rows match.
				// cargoResponsable is a substring match with quotes doubled; a null value becomes
				// the text "null" through String.valueOf.
				List<CatFirmaRamo> entidades = (List<CatFirmaRamo>) super.executeFindQuery(
						new StringBuilder("select distinct entidad from CatFirmaRamo entidad, TableroCtrlDep tablero where  entidad.catPagaduria.id.idCatPagaduria = tablero.idCatPagaduria  and entidad.catPagaduria.id.idCatRamo = tablero.idCatRamo  and entidad.eliminado='0' AND entidad.cargoResponsableRamo LIKE '%")
				.append(String.valueOf(cargoResponsable).replace("'", "''")).append("%' ")
				.append(" and tablero.idCatActividad = " ).append(actividad)
				.append(" and tablero.anio = ").append(anio).append(" AND tablero.quincena = ").append(quincena).toString());
			
			return entidades;
		}
		

	
	
  
}
