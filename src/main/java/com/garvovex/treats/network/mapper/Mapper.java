/*
 * Empty base class whose type parameters record each mapper's source and target types.
 */
package com.garvovex.treats.network.mapper;

abstract class Mapper<Source, Target> {
}
