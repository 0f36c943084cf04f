/*
 * Declares the operations that GenericDao implements. The ID type is what findById hands to the
 * entity manager's find, so it must match the entity's id class.
 */
package net.evdator.common.gdao;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Operations that every DAO of the application inherits from GenericDao: the CRUD calls on the
 * DAO's entity and the execution of JPQL queries.
 */
public interface IGenericDao<T, ID> {

	public EntityManager getEntityManager();

	public T findById(ID id);

	/**
	 * rowStartIdxAndCount: optional first row and number of rows.
	 */
	public List<T> findAll(int... rowStartIdxAndCount);

	public List<T> findByExample(T entity);

	/**
	 * propertyName goes into the query text as a path; value is bound as a parameter.
	 */
	public List<T> findByProperty(String propertyName, Object value, int... rowStartIdxAndCount);

	public void save(T entity);

	public void update(T entity);

	public T merge(T entity);

	public void delete(T entity);

	@SuppressWarnings("rawtypes")
	public List executeFindQuery(String query);

	public int executeUpdateQuery(String query);

}
